// Stand-in for androidx.media's API 21 audio attributes: wraps the framework's AudioAttributes.
package androidx.media;

import android.media.AudioAttributes;

public class AudioAttributesImplApi21 implements AudioAttributesImpl {
    public AudioAttributes mAudioAttributes;

    public AudioAttributesImplApi21(AudioAttributes attributes) {
        this.mAudioAttributes = attributes;
    }

    @Override
    public Object getAudioAttributes() {
        return mAudioAttributes;
    }
}
