package com.didi.sdk.business.core.smartcall.api.model

/**
 * The incoming call that a smart call view is made for.
 */
class SecurityCallEntity
