/*
 * A private function object that builds a new CalendarInterpreter.ParseFlows on every invoke.
 */
package com.health.luna.ui.main.home.interpreter

private object ParseFlowsFactory : () -> CalendarInterpreter.ParseFlows {

    override fun invoke(): CalendarInterpreter.ParseFlows {
        return CalendarInterpreter.ParseFlows()
    }
}
