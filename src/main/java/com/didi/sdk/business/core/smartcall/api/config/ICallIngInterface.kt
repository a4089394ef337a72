package com.didi.sdk.business.core.smartcall.api.config

/**
 * 来电提醒界面, made by ICreateSmartCallView for one call.
 */
interface ICallIngInterface
