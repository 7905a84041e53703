package com.health.luna.business.train.ui

import com.google.gson.reflect.TypeToken
import com.health.luna.network.entity.resp.TrainDetail
import com.health.luna.ui.base.BaseActivity

class TrainIntroduceActivity : BaseActivity<TrainDetailViewModel>() {


    /**
     * Subclassing keeps ArrayList<TrainDetail> for Gson, which erasure would otherwise lose.
     */
    class TrainDetailListType : TypeToken<ArrayList<TrainDetail>>()

}
