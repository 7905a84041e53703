/*
 * Heart sync consists solely of the heart-rate upload.
 */
package com.health.luna.ui.viewmodel

    suspend fun MeViewModel.syncHeartDataTask(){
        uploadHeartRate()
    }
