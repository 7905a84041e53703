/*
 * Response wrapping a nullable mutable list of ploy entities.
 */
package com.health.luna.network.entity.resp

class PushPloyResp(val list: ArrayList<PloyEntity>?)
