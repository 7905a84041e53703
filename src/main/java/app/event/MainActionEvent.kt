/*
 * Event carrying a MainAction.Action for subscribers, compared by reference.
 */
package app.event

import com.health.luna.ui.main.MainAction

class MainActionEvent(action : MainAction.Action){
    val action: MainAction.Action = action
}
