// Stand-in for the zeroonezero audio-mixer library (not served), written from its callers:
// an audio file decoded with the platform's MediaExtractor and MediaCodec.
package zeroonezero.android.audio_mixer.input;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * decode() selects the first track whose MIME type starts with audio/, throwing IOException if
 * there is none. It then pumps extractor samples through a decoder and hands each non-empty output
 * buffer to the consumer as native-order shorts. Sample rate and channel count come from the track
 * and are replaced when the decoder reports a new output format, and the codec and extractor are
 * released even on error.
 */
public class GeneralAudioInput implements AudioInput {
    private static final long TIMEOUT_US = 10000;
    private final String path;

    public GeneralAudioInput(String path) {
        this.path = path;
    }

    @Override
    public void decode(PcmConsumer consumer) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(path);
        MediaFormat format = null;
        for (int i = 0; i < extractor.getTrackCount() && format == null; i++) {
            if (extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                format = extractor.getTrackFormat(i);
                extractor.selectTrack(i);
            }
        }
        if (format == null) {
            extractor.release();
            throw new IOException("No audio track in " + path);
        }
        MediaCodec decoder = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
        decoder.configure(format, null, null, 0);
        decoder.start();
        int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        int channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean inputDone = false;
        try {
            while (true) {
                if (!inputDone) {
                    int index = decoder.dequeueInputBuffer(TIMEOUT_US);
                    if (index >= 0) {
                        int size = extractor.readSampleData(decoder.getInputBuffer(index), 0);
                        inputDone = size < 0;
                        decoder.queueInputBuffer(index, 0, Math.max(size, 0), inputDone ? 0 : extractor.getSampleTime(),
                                inputDone ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                        extractor.advance();
                    }
                }
                int index = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    sampleRate = decoder.getOutputFormat().getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    channelCount = decoder.getOutputFormat().getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                } else if (index >= 0) {
                    ByteBuffer buffer = decoder.getOutputBuffer(index);
                    buffer.limit(info.offset + info.size).position(info.offset);
                    short[] pcm = new short[info.size / 2];
                    buffer.order(ByteOrder.nativeOrder()).asShortBuffer().get(pcm);
                    decoder.releaseOutputBuffer(index, false);
                    if (pcm.length > 0) {
                        consumer.accept(pcm, sampleRate, channelCount);
                    }
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        return;
                    }
                }
            }
        } finally {
            decoder.stop();
            decoder.release();
            extractor.release();
        }
    }
}
