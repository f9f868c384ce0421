/*
 * Host stand-in for a device's media framework under Robolectric, applied to the start and every test
 * by src/test/resources/robolectric.properties: as a device does, it reads any 16-bit PCM WAV file
 * that the app opens. MediaExtractor sees one "audio/raw" track of its samples, a pass-through
 * decoder plays the device's PCM codec, and MediaPlayer learns its duration from its header (also
 * when it is opened by descriptor).
 */
package com.ralretra.ringtonemaker.host;

import android.media.AudioFormat;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

public final class DeviceMedia {

    private DeviceMedia() {
    }

    /** MediaExtractor reading the WAV file at the path it is given, as the file is now. */
    @Implements(MediaExtractor.class)
    public static class Extractor extends ShadowMediaExtractor {
        @Implementation
        @Override
        protected void setDataSource(String path) {
            Wav wav = Wav.read(new File(path));
            if (wav != null) {
                // Drops the tracks of earlier opens, so that a file written again is read anew.
                reset();
                ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_AUDIO_RAW,
                        new ShadowMediaCodec.CodecConfig(16384, 16384, (in, out) -> out.put(in)));
                MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW, wav.sampleRate, wav.channels);
                format.setInteger(MediaFormat.KEY_PCM_ENCODING, AudioFormat.ENCODING_PCM_16BIT);
                format.setLong(MediaFormat.KEY_DURATION, wav.durationMs() * 1000);
                addTrack(DataSource.toDataSource(path), format, wav.pcm);
            }
            super.setDataSource(path);
        }
    }

    /** MediaPlayer knowing a WAV file's duration; a descriptor stands for the file it is open on. */
    @Implements(MediaPlayer.class)
    public static class Player extends ShadowMediaPlayer {
        @Implementation
        @Override
        protected void setDataSource(FileDescriptor fd, long offset, long length) throws IOException {
            setDataSource(DataSource.toDataSource(pathOf(fd)));
        }

        @Override
        public void doSetDataSource(DataSource source) {
            Wav wav = Wav.read(new File(keyOf(source)));
            if (wav != null) {
                addMediaInfo(source, new MediaInfo((int) wav.durationMs(), 0));
            }
            super.doSetDataSource(source);
        }
    }

    private static String keyOf(DataSource source) {
        try {
            Field field = DataSource.class.getDeclaredField("dataSource");
            field.setAccessible(true);
            String key = (String) field.get(source);
            return key.startsWith("file://") ? key.substring(7) : key;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The file that a descriptor is open on, as the kernel names it. */
    private static String pathOf(FileDescriptor fd) {
        try {
            Field field = FileDescriptor.class.getDeclaredField("fd");
            field.setAccessible(true);
            return Files.readSymbolicLink(Paths.get("/proc/self/fd/" + field.getInt(fd))).toString();
        } catch (ReflectiveOperationException | IOException e) {
            return fd.toString();
        }
    }

    /** A 16-bit PCM WAV file's format and samples. */
    static final class Wav {
        int channels;
        int sampleRate;
        byte[] pcm;

        long durationMs() {
            return pcm.length / (2L * channels) * 1000 / sampleRate;
        }

        static Wav read(File file) {
            byte[] data;
            try {
                data = Files.readAllBytes(file.toPath());
            } catch (IOException e) {
                return null;
            }
            ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
            if (data.length < 12 || b.getInt(0) != 0x46464952 || b.getInt(8) != 0x45564157) {
                return null;
            }
            Wav wav = new Wav();
            int bits = 0;
            for (int pos = 12; pos + 8 <= data.length; ) {
                int id = b.getInt(pos);
                int size = b.getInt(pos + 4);
                if (id == 0x20746d66) {
                    wav.channels = b.getShort(pos + 10);
                    wav.sampleRate = b.getInt(pos + 12);
                    bits = b.getShort(pos + 22);
                } else if (id == 0x61746164) {
                    wav.pcm = Arrays.copyOfRange(data, pos + 8, Math.min(data.length, pos + 8 + size));
                }
                pos += 8 + size + (size & 1);
            }
            return bits == 16 && wav.pcm != null && wav.channels > 0 ? wav : null;
        }
    }
}
