// Stand-in for Baidu TTS's SpeechSynthesizer: no speech engine here, it records the texts it is asked to speak.
package com.baidu.tts.client;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Settings are only stored and never checked, speak returns and plays nothing, and the recorded
 * texts are held statically behind a lock so any thread may speak or read them.
 */
public class SpeechSynthesizer {

    public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";
    public static final String PARAM_SPEAKER = "speaker";
    public static final String PARAM_VOLUME = "volume";
    public static final String PARAM_SPEED = "speed";
    public static final String PARAM_PITCH = "pitch";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String MIX_MODE_DEFAULT = "MIX_MODE_DEFAULT";

    private static final SpeechSynthesizer INSTANCE = new SpeechSynthesizer();
    private static final List<String> spokenTexts = new ArrayList<>();

    private Context context;
    private String appId;
    private String apiKey;
    private String secretKey;
    private int audioStreamType;
    private TtsMode ttsMode;
    private final Map<String, String> params = new HashMap<>();

    public static SpeechSynthesizer getInstance() {
        return INSTANCE;
    }

    /** Stand-in member: the texts passed to speak, oldest first. */
    public static List<String> getSpokenTexts() {
        synchronized (spokenTexts) {
            return new ArrayList<>(spokenTexts);
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setApiKey(String apiKey, String secretKey) {
        this.apiKey = apiKey;
        this.secretKey = secretKey;
    }

    public void setParam(String key, String value) {
        params.put(key, value);
    }

    public void setAudioStreamType(int audioStreamType) {
        this.audioStreamType = audioStreamType;
    }

    public void initTts(TtsMode ttsMode) {
        this.ttsMode = ttsMode;
    }

    public void speak(String text) {
        synchronized (spokenTexts) {
            spokenTexts.add(text);
        }
    }
}
