/*
 * Holds the fixed data of the breathing exercises and their stored settings. BreatherType lists
 * the kinds, and one step enum per kind gives a cycle as (seconds, title, cue). DurType sums a
 * kind's step durations to turn a session length into a cycle count. The chosen kind is stored by
 * ordinal and restored with a fallback, and the introduction flag has one key per kind name. The
 * three switches are read from MMKV once, when the object is first touched.
 */
package com.health.luna.business.breath

import com.appsky.calendar.periodtracker.R
import util.MmkvStore

/**
 * Breathing exercises: the kinds, their step patterns, the session lengths, and the settings
 * (chosen kind, sound, vibration, keep screen on, introductions seen) kept in MMKV.
 */
object BreathRepository {

    /**
     * These are MMKV keys. Renaming one leaves the value stored under the old key unread, so the
     * setting falls back to its default.
     */
    private const val KEY_CURRENT_TYPE = "KEY_BREATHE_CURRENT_TYPE"
    private const val KEY_SOUND = "BREATHER_SOUND"
    private const val KEY_VIBRATION = "BREATHER_VIBRATION"
    private const val KEY_SCREEN = "BREATHER_SCREEN"
    /**
     * A prefix: the kind's enum name is appended, e.g. KEY_BREATHE_INTRODUCED_TYPE_BOX, so each
     * kind has its own flag.
     */
    private const val KEY_INTRODUCED = "KEY_BREATHE_INTRODUCED_"

    /** Each kind's name, picture and Lottie animation (an asset). The ordinal travels in extras. */
    enum class BreatherType(val nameResId: Int, val bgResId: Int, val animationRes: String) {
        TYPE_BALANCE(R.string.App_Breathe_Type_Balance, R.drawable.bg_breathe_balance, "breathe_balance.json"),
        TYPE_FSE(R.string.App_Breathe_Type_478, R.drawable.bg_breathe_478, "breathe_478.json"),
        TYPE_BOX(R.string.App_Breathe_Type_Box, R.drawable.bg_breathe_box, "breathe_box.json"),
        TYPE_RESONANT(R.string.App_Breathe_Type_Resonant, R.drawable.bg_breathe_resonant, "breathe_resonant.json"),
        TYPE_NADI(R.string.App_Breathe_Type_Nadi, R.drawable.bg_breathe_nadi, "breathe_nadi.json"),
        TYPE_DIAPHRAGMATIC(R.string.App_Breathe_Type_Deep, R.drawable.bg_breathe_deep, "breathe_deep.json"),
        TYPE_HAWAIIAN(R.string.App_Breathe_Type_Kahuna, R.drawable.bg_breathe_kahuna, "breathe_kahuna.json"),
        TYPE_PURSEDLIP(R.string.App_Breathe_Type_Pursed, R.drawable.bg_breathe_pursed, "breathe_pursed.json")
    }

    /** The cue played at a step: BreatheSoundPaths plays breathe<index>.mp3. */
    enum class BreatheSoundType(val index: Int) {
        INHALE(1),
        HOLD(2),
        EXHALE(3)
    }

    // One cycle of each kind: (seconds, title, cue) per step.
    enum class Balance(val duration: Int, val textRes: Int, val sound: BreatheSoundType) {
        INHALE(5, R.string.App_Breathe_Inhale, BreatheSoundType.INHALE),
        EXHALE(5, R.string.App_Breathe_Exhale, BreatheSoundType.EXHALE)
    }

    enum class Fse(val duration: Int, val textRes: Int, val sound: BreatheSoundType) {
        INHALE(4, R.string.App_Breathe_Inhale, BreatheSoundType.INHALE),
        HOLD(7, R.string.App_Breathe_Hold, BreatheSoundType.HOLD),
        EXHALE(8, R.string.App_Breathe_Exhale, BreatheSoundType.EXHALE)
    }

    enum class Box(val duration: Int, val textRes: Int, val sound: BreatheSoundType) {
        INHALE(4, R.string.App_Breathe_Inhale, BreatheSoundType.INHALE),
        HOLD(4, R.string.App_Breathe_Hold, BreatheSoundType.HOLD),
        EXHALE(4, R.string.App_Breathe_Exhale, BreatheSoundType.EXHALE),
        HOLD_AFTER(4, R.string.App_Breathe_Hold, BreatheSoundType.HOLD)
    }

    enum class Resonant(val duration: Int, val textRes: Int, val sound: BreatheSoundType) {
        INHALE(6, R.string.App_Breathe_Inhale, BreatheSoundType.INHALE),
        EXHALE(6, R.string.App_Breathe_Exhale, BreatheSoundType.EXHALE)
    }

    enum class Nadi(val duration: Int, val textRes: Int, val sound: BreatheSoundType) {
        INHALE(4, R.string.App_Breathe_Inhale, BreatheSoundType.INHALE),
        HOLD(4, R.string.App_Breathe_Hold, BreatheSoundType.HOLD),
        EXHALE(4, R.string.App_Breathe_Exhale, BreatheSoundType.EXHALE)
    }

    enum class Diaphragmatic(val duration: Int, val textRes: Int, val sound: BreatheSoundType) {
        INHALE(4, R.string.App_Breathe_Inhale, BreatheSoundType.INHALE),
        HOLD(2, R.string.App_Breathe_Hold, BreatheSoundType.HOLD),
        EXHALE(6, R.string.App_Breathe_Exhale, BreatheSoundType.EXHALE)
    }

    enum class Hawaiian(val duration: Int, val textRes: Int, val sound: BreatheSoundType) {
        INHALE(4, R.string.App_Breathe_Inhale, BreatheSoundType.INHALE),
        EXHALE(8, R.string.App_Breathe_Exhale, BreatheSoundType.EXHALE)
    }

    enum class PursedLip(val duration: Int, val textRes: Int, val sound: BreatheSoundType) {
        INHALE(2, R.string.App_Breathe_Inhale, BreatheSoundType.INHALE),
        EXHALE(4, R.string.App_Breathe_Exhale, BreatheSoundType.EXHALE)
    }

    /** Session lengths offered on the ready screen; each count is how many whole cycles fill it. */
    enum class DurType(val minutes: Int) {
        DUR1(1),
        DUR2(4),
        DUR3(6);

        /**
         * Whole cycles that fit, rounded down, never below one. E.g. DUR2 with the 4-7-8 steps: 4
         * × 60 / (4 + 7 + 8) = 240 / 19 = 12 cycles, 228 seconds; DUR1 with Box: 60 / 16 = 3.
         */
        private fun cycles(cycleSeconds: Int) = maxOf(1, minutes * 60 / cycleSeconds)

        /**
         * Each count sums its kind's step durations per cycle, so editing a step's seconds changes
         * the counts. For Balance, 5 + 5 = 10 s, so DUR3 gives 360 / 10 = 36 cycles.
         */
        val balanceCount get() = cycles(Balance.entries.sumOf { it.duration })
        val fseCount get() = cycles(Fse.entries.sumOf { it.duration })
        val boxCount get() = cycles(Box.entries.sumOf { it.duration })
        val resonantCount get() = cycles(Resonant.entries.sumOf { it.duration })
        val nadiCount get() = cycles(Nadi.entries.sumOf { it.duration })
        val diaphragmaticCount get() = cycles(Diaphragmatic.entries.sumOf { it.duration })
        val hawaiianCount get() = cycles(Hawaiian.entries.sumOf { it.duration })
        val pursedLipCount get() = cycles(PursedLip.entries.sumOf { it.duration })
    }

    /**
     * The kind is stored by ordinal, so reordering or inserting BreatherType entries changes which
     * kind a stored number means.
     */
    fun currentType(): BreatherType {
        val ordinal = MmkvStore.getInt(0, KEY_CURRENT_TYPE, false)
        // An unset key reads 0, which is Balance; an ordinal past the last entry also falls back
        // to Balance.
        return BreatherType.entries.getOrElse(ordinal) { BreatherType.TYPE_BALANCE }
    }

    fun selectType(type: BreatherType) {
        MmkvStore.putInt(type.ordinal, KEY_CURRENT_TYPE, false)
    }

    /** Read once from MMKV; the settings screen stores each change under the same key. */
    var isSoundEnabled: Boolean = MmkvStore.getBoolean(KEY_SOUND, true)

    /**
     * Like sound, a value assigned here is not written back to MMKV by this object.
     */
    var isVibrationEnabled: Boolean = MmkvStore.getBoolean(KEY_VIBRATION, true)

    var isScreenEnabled: Boolean = MmkvStore.getBoolean(KEY_SCREEN, true)

    /** The first pick of a kind opens its introduction; later picks go straight to the ready screen. */
    fun shouldShowIntroduction(type: BreatherType): Boolean =
        !MmkvStore.getBoolean(KEY_INTRODUCED + type.name, false)

    /**
     * This only ever sets true, and nothing here clears the flag. Because the key uses the enum
     * name, renaming a constant shows its introduction again.
     */
    fun markIntroductionShown(type: BreatherType) {
        MmkvStore.putBoolean(KEY_INTRODUCED + type.name, true, false)
    }

    /** The kind's name in event reports. */
    fun getTypeName(type: BreatherType): String = when (type) {
        // The labels are not the enum names (TYPE_FSE reports "478", TYPE_DIAPHRAGMATIC "Deep").
        // The when has no else, so a new BreatherType fails to compile until it gets a label.
        BreatherType.TYPE_BALANCE -> "Balance"
        BreatherType.TYPE_FSE -> "478"
        BreatherType.TYPE_BOX -> "Box"
        BreatherType.TYPE_RESONANT -> "Resonant"
        BreatherType.TYPE_NADI -> "Nadi"
        BreatherType.TYPE_DIAPHRAGMATIC -> "Deep"
        BreatherType.TYPE_HAWAIIAN -> "Kahuna"
        BreatherType.TYPE_PURSEDLIP -> "Pursed"
    }
}
