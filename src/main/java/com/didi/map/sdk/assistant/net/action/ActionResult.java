package com.didi.map.sdk.assistant.net.action;

/**
 * The server's answer to a voice request: the action the scene presenter carries out.
 */
public class ActionResult {
}
