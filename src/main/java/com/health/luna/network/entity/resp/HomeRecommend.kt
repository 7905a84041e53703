/*
 * Groups recommended content lists by kind, mapping snake_case JSON keys. Every list is nullable,
 * so a kind absent from the response stays null rather than empty, and callers must check each
 * one.
 */
package com.health.luna.network.entity.resp

import com.health.luna.network.entity.model.ArticleInfo
import json.JsonFieldName

data class HomeRecommend(
    @field:JsonFieldName("breathe_audios")
    val breatheAudios: List<BreatheAudios>?,
    val meditations: List<MeditationEntity>?,
    @field:JsonFieldName("mixing_scenes")
    val mixingScenes: List<NoiseMixed>?,
    val recipes: List<Recipe>?,
    val articles: List<ArticleInfo>?,
    @field:JsonFieldName("exercise_courses")
    val exerciseCourses: List<TrainCourse>?,
    @field:JsonFieldName("prenatal_musics")
    val prenatalMusics: List<MusicData>?,
)
