// Stand-in for the zeroonezero audio-mixer library (not served), written from its callers:
// joins the inputs one after another (decoded to 16-bit PCM, converted to the set sample rate and
// channel count by nearest-sample resampling) and encodes them as AAC into an MPEG-4 file.
package zeroonezero.android.audio_mixer;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import zeroonezero.android.audio_mixer.input.AudioInput;

/**
 * The setters must run before start(), which builds the AAC encoder and MPEG-4 muxer from them,
 * and processAsync() needs both. On its worker thread each input's decode feeds convert(), whose
 * resampled chunk write() pushes into the encoder, stamping each buffer by the bytes queued so far
 * (176400 bytes at 44100 Hz stereo is one second). After each input, progress is the count done
 * over the total. A final empty write flags end of stream and waits until drain() sees it, and the
 * muxer starts only when the encoder reports its output format. An IOException surfaces as a
 * RuntimeException on that thread, so onEnd() is skipped.
 */
public class AudioMixer {
    private static final long TIMEOUT_US = 10000;

    public enum MixingType { SEQUENTIAL }

    public interface ProcessingListener {
        void onProgress(double progress);

        void onEnd();
    }

    private final String outputPath;
    private final List<AudioInput> inputs = new ArrayList<>();
    private int sampleRate = 44100;
    private int bitRate = 128000;
    private int channelCount = 2;
    private ProcessingListener listener;
    private MediaCodec encoder;
    private MediaMuxer muxer;
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    private int track;
    private long bytesQueued;
    private long inFrames;
    private long outFrames;

    public AudioMixer(String outputPath) {
        this.outputPath = outputPath;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public void addDataSource(AudioInput input) {
        inputs.add(input);
    }

    /** Only SEQUENTIAL (inputs one after another, in the order added) is supported. */
    public void setMixingType(MixingType mixingType) {
    }

    public void setProcessingListener(ProcessingListener listener) {
        this.listener = listener;
    }

    public void start() throws IOException {
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channelCount);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        encoder.start();
        muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    /** Runs the whole job on a new thread; the listener is called on that thread. */
    public void processAsync() {
        new Thread(() -> {
            try {
                for (int i = 0; i < inputs.size(); i++) {
                    inFrames = 0;
                    outFrames = 0;
                    inputs.get(i).decode(this::convert);
                    listener.onProgress((i + 1) / (double) inputs.size());
                }
                write(ByteBuffer.allocate(0), true);
                muxer.stop();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            listener.onEnd();
        }).start();
    }

    public void release() {
        encoder.release();
        muxer.release();
    }

    // Output frame j takes input frame j * rate / sampleRate; channels are averaged down to mono
    // or the last one repeated up.
    private void convert(short[] pcm, int rate, int channels) {
        long frames = inFrames + pcm.length / channels;
        long end = (frames * sampleRate + rate - 1) / rate;
        short[] out = new short[(int) (end - outFrames) * channelCount];
        int k = 0;
        for (; outFrames < end; outFrames++) {
            int src = (int) (outFrames * rate / sampleRate - inFrames) * channels;
            for (int c = 0; c < channelCount; c++) {
                int sample = pcm[src + Math.min(c, channels - 1)];
                if (channelCount == 1) {
                    for (int m = 1; m < channels; m++) {
                        sample += pcm[src + m];
                    }
                    sample /= channels;
                }
                out[k++] = (short) sample;
            }
        }
        inFrames = frames;
        ByteBuffer bytes = ByteBuffer.allocate(out.length * 2).order(ByteOrder.nativeOrder());
        bytes.asShortBuffer().put(out);
        write(bytes, false);
    }

    private void write(ByteBuffer pcm, boolean last) {
        boolean endQueued = false;
        boolean ended = false;
        while (pcm.hasRemaining() || (last && !endQueued)) {
            int index = encoder.dequeueInputBuffer(TIMEOUT_US);
            if (index >= 0) {
                ByteBuffer in = encoder.getInputBuffer(index);
                int n = Math.min(in.remaining(), pcm.remaining());
                ByteBuffer part = pcm.slice();
                part.limit(n);
                in.put(part);
                pcm.position(pcm.position() + n);
                endQueued = last && !pcm.hasRemaining();
                encoder.queueInputBuffer(index, 0, n, bytesQueued * 1000000L / (2L * channelCount * sampleRate),
                        endQueued ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                bytesQueued += n;
            }
            ended = drain(0);
        }
        while (last && !ended) {
            ended = drain(TIMEOUT_US);
        }
    }

    /** Moves the encoder's ready output into the muxer; true once the end of stream came out. */
    private boolean drain(long timeoutUs) {
        while (true) {
            int index = encoder.dequeueOutputBuffer(info, timeoutUs);
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                track = muxer.addTrack(encoder.getOutputFormat());
                muxer.start();
            } else if (index >= 0) {
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                    muxer.writeSampleData(track, encoder.getOutputBuffer(index), info);
                }
                encoder.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return true;
                }
            } else if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                return false;
            }
        }
    }
}
