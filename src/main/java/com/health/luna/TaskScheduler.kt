package com.health.luna

import java.util.ArrayList
import java.util.concurrent.ScheduledExecutorService

/**
 * Holds a list of tasks together with a scheduled executor service.
 */
class TaskScheduler(list: ArrayList<Task2>, scheduledService: ScheduledExecutorService) {

    /**
     * This holds the passed ArrayList itself, so later changes to that list show here.
     */
    val tasks : List<Task2> = list

    val executor : ScheduledExecutorService = scheduledService

    interface Task2 {

        fun execute()

    }


}
