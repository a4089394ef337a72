package com.didi.sdk.business.core.smartcall.api.config

/**
 * 上传通话状态, supplied by the app through SmartCallConfig.
 */
interface IUploadCallStatus
