/*
 * Base class for presenters that each handle one wake scene; subclasses act on action results and
 * voice events. enterScene stores the scene and its id, then binds a voice presenter whose voice
 * events are forwarded to the abstract onVoiceEvent through a listener. The voice presenter is
 * held weakly and counts as absent once destroyed. reset marks this presenter released and drops
 * the scene, after which getActiveScene returns null.
 */
package com.didi.map.sdk.assistant.business;

import android.content.Context;

import com.didi.map.sdk.assistant.util.LogHelper;
import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.map.sdk.assistant.ui.DidiVoicePresenter;
import com.didi.map.sdk.assistant.ui.HostSceneController;
import com.didi.map.sdk.assistant.ui.VoiceMessage;
import com.didi.map.sdk.assistant.ui.WakeScene;

import java.lang.ref.WeakReference;

public abstract class WakeScenePresenter {
    private static final String TAG = "WakeScenePresenter";
    protected WakeScene wakeScene; // 当前处理的 WakeScene
    protected boolean released;
    protected HostSceneController hostView;

    private String sceneId;

    /**
     * Weak, so this presenter does not keep the voice presenter alive.
     */
    private WeakReference<DidiVoicePresenter> voicePresenterRef;

    public void enterScene(Context context, String sceneId, WakeScene scene,
                           SceneManager.SceneSession.SessionListener sessionListener, DidiVoicePresenter presenter) {
        log("enterScene " + scene);
        wakeScene = scene;
        this.sceneId = sceneId;
        bindVoicePresenter(presenter);
    }

    /**
     * Returns null in three cases: nothing bound yet, the presenter already collected, or
     * isDestroyed reporting true.
     */
    protected DidiVoicePresenter getVoicePresenter(){
        if (voicePresenterRef != null){
            DidiVoicePresenter presenter = voicePresenterRef.get();
            if (presenter != null){
                if (presenter.isDestroyed()){
                    return null;
                }else{
                    return presenter;
                }
            }
        }

        return null;
    }

    // 子类实现，处理动作
    public abstract void onActionResult(ActionResult actionResult);

    void setHostView(HostSceneController view){
        hostView = view;
    }

    // 返回宿主剩余展示时间，无场景或无宿主时返回 -1
    protected long getRetainTime(){
        // Both a scene and a host are needed; otherwise -1 is returned.
        if (wakeScene != null && hostView != null) {
            long hostRemainTime = hostView.getRemainTime();
            log("getWakeSceneRetainTime hostRemainTime=" + hostRemainTime);

            return hostRemainTime;
        }

        return -1;
    }

    protected WakeScene getWakeScene(){
        return wakeScene;
    }

    protected String getSceneId() {
        return sceneId;
    }

    /**
     * 将 {@link DidiVoicePresenter} 绑定到当前的{@link WakeScene}
     */
    void bindVoicePresenter(DidiVoicePresenter presenter){
        if (presenter == null){
            log("bindDidiVoiceViewPresenter failed for presenter is null");

            return;
        }

        // Every call adds a fresh listener and removes none, so binding the same presenter twice
        // delivers each voice event twice.
        voicePresenterRef = new WeakReference<>(presenter);
        presenter.addListener(new DidiVoicePresenter.DidiVoiceListener() {
            @Override
            public void onVoiceStart(VoiceMessage event) {

            }

            @Override
            public void onVoiceEvent(VoiceMessage event, int sessionId) {
                // Only this callback is passed on; start, end and error are ignored here.
                WakeScenePresenter.this.onVoiceEvent(event, sessionId);
            }

            @Override
            public void onVoiceEnd(VoiceMessage event) {

            }

            @Override
            public void onVoiceError(VoiceMessage event) {

            }
        });
    }

    protected abstract void onVoiceEvent(VoiceMessage event, int sessionId);

    protected void log(String msg) {
        LogHelper.getInstance().debug(TAG, msg);
    }

    public WakeScene getActiveScene() {
        // released takes precedence, so a scene stored after reset is still not reported as
        // active.
        return released ? null : wakeScene;
    }

    public void reset() {
        released = true;
        wakeScene = null;
    }

    public int getPriority() {
        // Default priority; subclasses may override it.
        return 0;
    }

    /**
     * 获取Scene役型展示Text，默认为null
     */
    public String getTipText() {
        // Subclasses override this to supply their own tip text.
        return null;
    }
}
