/*
 * Event constructed from the previous and the new MyGoal values.
 */
package app.event

import com.health.luna.model.MyGoal

class GoalChangeEvent(oldGoal : MyGoal, newGoal : MyGoal)
