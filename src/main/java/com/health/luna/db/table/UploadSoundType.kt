/*
 * Restricts Int parameters and type uses to the ten sound categories declared below, numbered 1 to
 * 10, so lint can flag any other value.
 */
package com.health.luna.db.table

import androidx.annotation.IntDef

@IntDef(UploadSoundType.SNORE,
    UploadSoundType.SOMNILOQUY,
    UploadSoundType.MOLAR,
    UploadSoundType.OTHER,
    UploadSoundType.COUGH,
    UploadSoundType.FART,
    UploadSoundType.FOOTSTEPS,
    UploadSoundType.ANIMAL,
    UploadSoundType.NOISE,
    UploadSoundType.APP_VOICE)
/**
 * Source retention drops the annotation from compiled code, so at runtime these are plain Int
 * values with no check.
 */
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class UploadSoundType {
    companion object {
        const val SNORE = 1
        const val SOMNILOQUY = 2
        const val MOLAR = 3
        const val OTHER = 4
        const val COUGH = 5
        const val FART = 6
        const val FOOTSTEPS = 7
        const val ANIMAL = 8
        const val NOISE = 9
        const val APP_VOICE = 10
    }
}
