package com.example.mempal

import androidx.activity.ComponentActivity

class MainActivity : ComponentActivity()
