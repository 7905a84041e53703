/*
 * Runnable that saves today's step count and then calls service.postStepEvent(). It upserts a
 * StepEntity built from StepCountService's current date, lastPostedSteps and the start-of-day
 * timestamp.
 */
package com.health.luna.ui.step;

import com.health.luna.db.SQLDatabase;
import com.health.luna.db.table.StepDao;
import com.health.luna.db.table.StepEntity;


import util.DateUtils;

public final class StepSaveTask implements Runnable {

    public final StepCountService service;

    public StepSaveTask(StepCountService service) {
        this.service = service;
    }
    @Override
    public final void run() {
        StepDao dao = SQLDatabase.getInstance().getStepDao();
        // The date and the step count are read from StepCountService's static state when run
        // executes, not when the task is built.
        dao.insertOrUpdate(new StepEntity(StepCountService.getTodayDate(), StepCountService.lastPostedSteps, DateUtils.INSTANCE.getStartOfDay(System.currentTimeMillis())));
        service.postStepEvent();
    }
}
