package com.brivivo.angkas.common.base

/**
 * The view side of a BaseController: a Service rather than an activity or fragment.
 */
interface BaseViewService
