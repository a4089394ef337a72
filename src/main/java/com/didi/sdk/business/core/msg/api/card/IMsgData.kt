package com.didi.sdk.business.core.msg.api.card

/**
 * The message data the message center is configured with.
 */
interface IMsgData
