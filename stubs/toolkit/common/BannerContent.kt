// stand-in: a merged composable lambda — a UI-toolkit internal that the real toolkit keeps for itself
package common

class BannerContent(@JvmField val kind: Int, @JvmField val branch: BranchLambda, @JvmField val config: banner.BannerConfig)
