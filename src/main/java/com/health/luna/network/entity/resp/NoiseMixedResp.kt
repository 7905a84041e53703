package com.health.luna.network.entity.resp

//混合白噪音
data class NoiseMixedResp(
    val contents: List<NoiseMixed>
)
