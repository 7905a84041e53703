/*
 * Response wrapper that maps the JSON list field to an ArrayList of courses.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class TrainCourseResp(@JsonFieldName("list") val trainCourseList: ArrayList<TrainCourse>)
