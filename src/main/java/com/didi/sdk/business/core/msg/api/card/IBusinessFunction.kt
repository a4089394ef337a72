package com.didi.sdk.business.core.msg.api.card

/**
 * Business functions the message center is configured with.
 */
interface IBusinessFunction
