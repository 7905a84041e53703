/*
 * Keeps one on/off flag per reminder type in MmkvStore, under a key built from the enum constant's
 * name, and reads a flag that was never stored as on. Only isRemindOn and setRemindOn touch
 * storage: each named getter and setter below passes one fixed RemindType to them, and
 * hasAnyReminderOn goes through every type. The system's notification permission is read
 * separately through NotificationManagerCompat and never changes a stored flag.
 */
package com.health.luna.repository

import androidx.core.app.NotificationManagerCompat
import com.health.luna.CustomApp
import util.MmkvStore

/**
 * The reminder switches: one stored flag per [RemindType]. A reminder is on until the user turns
 * it off; whether the system lets the app post notifications is asked separately.
 */
object ReminderRepository {

    /**
     * Each constant's name is part of its stored key, so renaming a constant loses its stored flag
     * and the reminder reads as on again; a newly added constant also starts as on.
     */
    enum class RemindType {
        sysarioBeComing, sysarioStart, sysarioEnd, ovulate, pregnancy, weight, water, temperature, train,
        healthyDiet, meditation, pregnancy_check, step, heart_rate,
        Glucose, Vaccination, Milestones, ForecastPush, QuestionPush, SymptomPush, EffectPush, NotePush,
        Arthritis, Anxiety, USG, Medicine
    }

    /**
     * For example, key(RemindType.water) gives "KEY_REMIND_SWITCH_water", and
     * key(RemindType.heart_rate) gives "KEY_REMIND_SWITCH_heart_rate".
     */
    private fun key(type: RemindType) = "KEY_REMIND_SWITCH_${type.name}"

    /**
     * The default is true, so a reminder is off only after setRemindOn(type, false) has stored
     * false for it.
     */
    fun isRemindOn(type: RemindType): Boolean = MmkvStore.getBoolean(key(type), true)

    fun setRemindOn(type: RemindType, on: Boolean) = MmkvStore.putBoolean(key(type), on, false)

    /**
     * Because unset flags read as true, this is false only when every constant has been stored as
     * off; each call reads one flag per constant.
     */
    fun hasAnyReminderOn(): Boolean = RemindType.values().any { isRemindOn(it) }

    /**
     * This does not look at the flags, so a reminder can be switched on while the system still
     * blocks the app's notifications; callers need both answers.
     */
    fun isNotificationEnabled(): Boolean =
        NotificationManagerCompat.from(CustomApp.getContextWrapper()).areNotificationsEnabled()

    /**
     * Each getter or setter below is tied to exactly one RemindType. pregnancy_check, train,
     * healthyDiet and meditation have setters only, so reading them means calling isRemindOn
     * directly.
     */
    fun isPeriodComingEnable() = isRemindOn(RemindType.sysarioBeComing)
    fun setSysarioBeComing(on: Boolean) = setRemindOn(RemindType.sysarioBeComing, on)
    fun isSysarioStartOn() = isRemindOn(RemindType.sysarioStart)
    fun setSysarioStart(on: Boolean) = setRemindOn(RemindType.sysarioStart, on)
    /**
     * Properties like this one read storage again on every access; nothing is cached.
     */
    val sysarioEndEnabled get() = isRemindOn(RemindType.sysarioEnd)
    fun setSysarioEnd(on: Boolean) = setRemindOn(RemindType.sysarioEnd, on)
    val isOvulationEnable get() = isRemindOn(RemindType.ovulate)
    fun setOvulate(on: Boolean) = setRemindOn(RemindType.ovulate, on)
    val pregnancyEnabled get() = isRemindOn(RemindType.pregnancy)
    fun setPregnancy(on: Boolean) = setRemindOn(RemindType.pregnancy, on)
    fun setPregnancyCheckReminder(on: Boolean) = setRemindOn(RemindType.pregnancy_check, on)
    fun isWeightRemindOn() = isRemindOn(RemindType.weight)
    fun setWeightRemindOn(on: Boolean) = setRemindOn(RemindType.weight, on)
    fun isWaterRemindOn() = isRemindOn(RemindType.water)
    fun setWaterRemindOn(on: Boolean) = setRemindOn(RemindType.water, on)
    fun isTemperatureRemindOn() = isRemindOn(RemindType.temperature)
    fun setTemperatureRemindOn(on: Boolean) = setRemindOn(RemindType.temperature, on)
    fun setTrainReminder(on: Boolean) = setRemindOn(RemindType.train, on)
    fun setHealthyDietReminder(on: Boolean) = setRemindOn(RemindType.healthyDiet, on)
    fun setMeditationReminder(on: Boolean) = setRemindOn(RemindType.meditation, on)
    fun isStepRemindOpen() = isRemindOn(RemindType.step)
    fun setStepReminder(on: Boolean) = setRemindOn(RemindType.step, on)
    fun isHeartRateRemindOn() = isRemindOn(RemindType.heart_rate)
    fun setHeartRateReminder(on: Boolean) = setRemindOn(RemindType.heart_rate, on)

    fun isGlucoseRemindOn() = isRemindOn(RemindType.Glucose)
    fun setGlucoseRemind(on: Boolean) = setRemindOn(RemindType.Glucose, on)
    fun isVaccinationRemindOn() = isRemindOn(RemindType.Vaccination)
    fun setVaccinationRemind(on: Boolean) = setRemindOn(RemindType.Vaccination, on)
    fun isMilestonesRemindOn() = isRemindOn(RemindType.Milestones)
    fun setMilestonesRemind(on: Boolean) = setRemindOn(RemindType.Milestones, on)
    val forecastPush get() = isRemindOn(RemindType.ForecastPush)
    fun setForecastPush(on: Boolean) = setRemindOn(RemindType.ForecastPush, on)
    fun isQuestionPushOn() = isRemindOn(RemindType.QuestionPush)
    fun setQuestionPush(on: Boolean) = setRemindOn(RemindType.QuestionPush, on)
    fun isSymptomPushOn() = isRemindOn(RemindType.SymptomPush)
    fun setSymptomPush(on: Boolean) = setRemindOn(RemindType.SymptomPush, on)
    fun isEffectPushOn() = isRemindOn(RemindType.EffectPush)
    fun setEffectPush(on: Boolean) = setRemindOn(RemindType.EffectPush, on)
    val notePush get() = isRemindOn(RemindType.NotePush)
    fun setNotePush(on: Boolean) = setRemindOn(RemindType.NotePush, on)
    val arthritisRemind get() = isRemindOn(RemindType.Arthritis)
    fun setArthritisRemind(on: Boolean) = setRemindOn(RemindType.Arthritis, on)
    val anxietyRemind get() = isRemindOn(RemindType.Anxiety)
    fun setAnxietyRemind(on: Boolean) = setRemindOn(RemindType.Anxiety, on)
    val usgRemind get() = isRemindOn(RemindType.USG)
    fun setUsgRemind(on: Boolean) = setRemindOn(RemindType.USG, on)
    fun isMedicineRemindOn() = isRemindOn(RemindType.Medicine)
    fun setMedicineRemind(on: Boolean) = setRemindOn(RemindType.Medicine, on)
}
