package com.health.luna.ui.viewmodel

    /**
     * Runs just the sysario upload and suspends until uploadSysario returns.
     */
    suspend fun MeViewModel.syncSysarioTask(){
        uploadSysario()
    }
