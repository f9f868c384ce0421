// Stand-in for the zeroonezero audio-mixer library (not served), written from its callers:
// one source of audio for AudioMixer.
package zeroonezero.android.audio_mixer.input;

import java.io.IOException;

public interface AudioInput {
    /** Decodes the whole input, handing over each chunk of interleaved 16-bit PCM. */
    void decode(PcmConsumer consumer) throws IOException;

    interface PcmConsumer {
        void accept(short[] pcm, int sampleRate, int channelCount) throws IOException;
    }
}
