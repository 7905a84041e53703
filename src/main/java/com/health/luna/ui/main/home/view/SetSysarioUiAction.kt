package com.health.luna.ui.main.home.view

internal class SetSysarioUiAction(private val assemblyView: HomeTopSysarioAssemblyView) {
    fun run() {
        // cyclesType 1 with any sysarioType but -1, and cyclesType 3, use the old/feature cycle UI.
        // Unknown types and a null result show empty data.
        assemblyView.parseResult?.let { res ->
            if (res.cyclesType == 1) {
                if (res.sysarioType != -1) {
                    assemblyView.updateOldOrFeatureCycleUI(isOld = true)
                } else {
                    // The only empty branch that passes false.
                    assemblyView.updateEmptyDataUI(isShow = false)
                }
            } else if (res.cyclesType == 2) {
                when (res.sysarioType) {
                    -2 -> {
                        assemblyView.updateEmptyDataUI(true)
                    }

                    0 -> {
                        assemblyView.updateEmptyDataUI(true)
                    }

                    else -> {
                        assemblyView.setSysarioRecordUI()
                    }
                }
            } else if (res.cyclesType == 3) {
                assemblyView.updateOldOrFeatureCycleUI(isOld = false)
            } else {
                assemblyView.updateEmptyDataUI(true)
            }
        } ?: assemblyView.updateEmptyDataUI(true) // no parse result yet
    }
}
