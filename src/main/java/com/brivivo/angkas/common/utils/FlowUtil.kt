package com.brivivo.angkas.common.utils

object FlowUtil {

    /**
     * One id per customer and booking request time.
     */
    fun getFlowId(hasuraId: Any?, createdAt: Long?): String = "${hasuraId}_$createdAt"
}
