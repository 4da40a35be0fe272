/*
 * Retrofit declarations of the endpoints. Each is a suspend call returning a Response, so HTTP
 * errors arrive as unsuccessful responses rather than as exceptions.
 */
package com.example.mempal.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** The mempool.space REST API, relative to the server's base URL. */
interface MempoolApi {
    /**
     * The paths have no leading slash, so they resolve under any path the base URL already has.
     * Height and hash come back as plain text, which the scalars converter reads.
     */
    @GET("api/blocks/tip/height")
    suspend fun getBlockHeight(): Response<Int>

    @GET("api/blocks/tip/hash")
    suspend fun getLatestBlockHash(): Response<String>

    @GET("api/block/{hash}")
    suspend fun getBlockInfo(@Path("hash") hash: String): Response<BlockInfo>

    @GET("api/mempool")
    suspend fun getMempoolInfo(): Response<MempoolInfo>

    @GET("api/v1/fees/recommended")
    suspend fun getFeeRates(): Response<FeeRates>

    @GET("api/v1/mining/hashrate/3d")
    suspend fun getHashrateInfo(): Response<HashrateInfo>

    @GET("api/v1/difficulty-adjustment")
    suspend fun getDifficultyAdjustment(): Response<DifficultyAdjustment>

    @GET("api/tx/{txid}/status")
    suspend fun getTransactionStatus(@Path("txid") txid: String): Response<TransactionStatus>
}
