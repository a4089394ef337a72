package com.didi.sdk.business.api.push

/**
 * Gets the DMC (message-center) pushes of its target type through DiPushManager, as JSON text whose
 * data decodes to T.
 */
interface DmcDiPushListener<T> : CommonDiPushListener
