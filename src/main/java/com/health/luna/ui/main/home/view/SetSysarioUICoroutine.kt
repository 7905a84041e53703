package com.health.luna.ui.main.home.view

private class SetSysarioUICoroutine(private val view: HomeTopPrePregnancyAssemblyView) {
    suspend fun run() {
        // A null parse result matches no branch and ends in the empty state with true. cyclesType
        // 2 with sysarioType -2 or 0 must be tested before plain cyclesType 2.
        if (view.sysarioParseResult?.cyclesType == 1
            && view.sysarioParseResult?.sysarioType != -1
        ) {
            view.updateSysarioOldOrFeatureCycle(isOldUser = true)
        } else if (view.sysarioParseResult?.cyclesType == 1
            && view.sysarioParseResult?.sysarioType == -1
        ) {
            view.updateSysarioEmptyData(false)
        } else if (view.sysarioParseResult?.cyclesType == 2
            && (view.sysarioParseResult?.sysarioType == -2 || view.sysarioParseResult?.sysarioType == 0)
        ) {
            view.updateSysarioEmptyData(true)

        } else if (view.sysarioParseResult?.cyclesType == 2) {
            view.setSysarioRecordUI()

        } else if (view.sysarioParseResult?.cyclesType == 3) {
            view.updateSysarioOldOrFeatureCycle(isOldUser = false)

        } else {
            view.updateSysarioEmptyData(true)
        }
    }
}
