/*
 * Robolectric tests of the recording tab: the shadow microphone hands over the six FED samples on
 * its first read, and the tests record, pick a voice, save and delete, then check the PCM cache
 * file, the WAV header and samples, the toasts and the dialogs. recordAndStop() runs before saving
 * or deleting. The fed flag and the hold latch decide what later reads return.
 */
package voice.helper.ofour;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import voice.helper.ofour.base.AdConfig;
import voice.helper.ofour.base.BaseAdActivity;
import voice.helper.ofour.fragment.VoiceChangeFragment;

@RunWith(RobolectricTestRunner.class)
public class RecordTabTest {
    /**
     * Six samples including both 16-bit extremes, a negative value and zero, so a byte-order or
     * sign mistake in the saved data shows; together they make 12 bytes of PCM.
     */
    private static final short[] FED = {0x1234, -2, Short.MAX_VALUE, Short.MIN_VALUE, 1, 0};
    /**
     * False until the first read; that read returns FED and sets it.
     */
    private final AtomicBoolean fed = new AtomicBoolean();
    /** The microphone keeps the recording thread inside read until this opens. */
    private CountDownLatch hold = new CountDownLatch(0);
    private MainActivity main;

    @Before
    public void openRecordTab() {
        AdConfig.adsRemoved = true;
        AdConfig.adMode = 0;
        BaseAdActivity.lastActivityName = null;
        // The user allows the microphone and all-files access; the phone has its primary volume.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
        ShadowEnvironment.addExternalDir("emulated0");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // Only the first read after fed is cleared gets the samples; every later read
                // waits for hold, pauses 5 ms and returns 0 samples.
                if (fed.getAndSet(true)) {
                    try { hold.await(); Thread.sleep(5); } catch (InterruptedException ignored) { }
                    return 0;
                }
                System.arraycopy(FED, 0, data, offset, FED.length);
                return FED.length;
            }
        });
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 1 holds the record, voice, save and delete controls used below.
        main.tabSegment.selectTab(1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View view(int id) {
        return main.findViewById(id);
    }

    /** Idles after each tap so ButterKnife's debounce (a static flag) is re-armed. */
    private void click(int id) {
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private File[] pcmFiles() {
        return new File(App.getInstance().getCacheDirPath()).listFiles((d, n) -> n.endsWith(".pcm"));
    }

    private void recordAndStop() throws Exception {
        View record = view(R.id.record);
        TextView time = (TextView) view(R.id.time);
        time.setText("");
        fed.set(false);
        click(R.id.record);
        // A running animation on the record button marks recording in progress; its removal marks
        // the end.
        assertNotNull(record.getAnimation());
        assertTrue(Looping.waitFor(() -> fed.get() && time.length() > 0));
        assertTrue(time.getText().toString().startsWith("00:00:"));
        click(R.id.record);
        assertTrue(Looping.waitFor(() -> record.getAnimation() == null));
        // Six 16-bit samples make 12 bytes, so the file holds exactly the one fed read.
        assertEquals(2 * FED.length, pcmFiles()[0].length());
        Object fragment = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VoiceChangeFragment).findFirst().get();
        // The timer's executor must be shut down once recording stops.
        assertTrue(((ScheduledThreadPoolExecutor) ReflectionHelpers.getField(fragment, "scheduledThreadPoolExecutor")).isShutdown());
    }

    private ByteBuffer saveWav() throws Exception {
        click(R.id.saveVoice);
        // The saved path is the dialog text after its prefix.
        String path = dialogText("已保存，保存路径：").getText().toString().substring("已保存，保存路径：".length());
        assertTrue(path.startsWith(App.getInstance().getMusicDirPath() + "/") && path.endsWith(".wav"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
        // WAV fields are little-endian, so the buffer reads them that way.
        return ByteBuffer.wrap(Files.readAllBytes(new File(path).toPath())).order(ByteOrder.LITTLE_ENDIAN);
    }

    private TextView dialogText(String prefix) {
        return findText((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(), prefix);
    }

    private static TextView findText(ViewGroup group, String prefix) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().startsWith(prefix)) {
                return (TextView) child;
            }
            TextView found = child instanceof ViewGroup ? findText((ViewGroup) child, prefix) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void recordsChangesVoiceAndSavesWav() throws Exception {
        recordAndStop();
        click(R.id.dashu);
        assertEquals(View.VISIBLE, view(R.id.icon4).getVisibility());
        ByteBuffer wav = saveWav();
        // A 44-byte header plus 12 bytes of samples gives 56.
        assertEquals(44 + 2 * FED.length, wav.capacity());
        byte[] tag = new byte[4];
        String tags = "";
        // Offsets 0, 8, 12 and 36 hold the RIFF, WAVE, fmt and data tags.
        for (int at : new int[]{0, 8, 12, 36}) {
            wav.position(at);
            wav.get(tag);
            tags += new String(tag, "US-ASCII");
        }
        assertEquals("RIFFWAVEfmt data", tags);
        // The RIFF size counts everything after its first 8 bytes: 56 - 8 = 48.
        assertEquals(36 + 2 * FED.length, wav.getInt(4));
        assertEquals(16, wav.getInt(16));
        assertEquals(1, wav.getShort(20));
        assertEquals(1, wav.getShort(22));
        // The dashu voice gives a sample rate of 8500; with one 16-bit channel the byte rate is
        // 8500 × 2 = 17000 and the block align is 2.
        assertEquals(8500, wav.getInt(24));
        assertEquals(17000, wav.getInt(28));
        assertEquals(2, wav.getShort(32));
        assertEquals(16, wav.getShort(34));
        assertEquals(2 * FED.length, wav.getInt(40));
        short[] data = new short[FED.length];
        wav.position(44);
        wav.asShortBuffer().get(data);
        // The samples come out unchanged; the chosen voice shows only in the header rate.
        assertArrayEquals(FED, data);
    }

    @Test
    public void withoutRecordingVoiceAndSaveOnlyToast() {
        // Before any recording, a voice tap only toasts and a save tap gets the recording toast;
        // nothing is written to the music folder.
        click(R.id.dashu);
        assertEquals("您还没有录音，请先录音", ShadowToast.getTextOfLatestToast());
        click(R.id.saveVoice);
        assertEquals("正在录音，请先停止录音", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new File(App.getInstance().getMusicDirPath()).list().length);
    }

    @Test
    public void stoppedRecordingIsReadyOnlyOnceWritten() throws Exception {
        // A closed latch keeps the recording thread inside its second read after the stop tap.
        hold = new CountDownLatch(1);
        click(R.id.record);
        assertTrue(Looping.waitFor(fed::get));
        click(R.id.record);
        // A save while the thread is still inside read is refused with the recording toast.
        click(R.id.saveVoice);
        assertEquals("正在录音，请先停止录音", ShadowToast.getTextOfLatestToast());
        hold.countDown();
        // Releasing the latch lets the thread end; the save then gives a full 56-byte WAV.
        assertTrue(Looping.waitFor(() -> view(R.id.record).getAnimation() == null));
        assertEquals(44 + 2 * FED.length, saveWav().capacity());
    }

    @Test
    public void failedSaveIsToldAndCanBeRetried() throws Exception {
        recordAndStop();
        File music = new File(App.getInstance().getMusicDirPath());
        // A plain file in place of the music folder makes the save fail.
        assertTrue(music.delete() && music.createNewFile());
        click(R.id.saveVoice);
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        assertTrue(music.delete());
        // Once that file is gone, the same recording saves normally.
        assertEquals(44 + 2 * FED.length, saveWav().capacity());
    }

    @Test
    public void deleteAfterConfirmRemovesRecording() throws Exception {
        recordAndStop();
        click(R.id.luoli);
        click(R.id.delVoice);
        assertNotNull(dialogText("确定要删除吗？"));
        dialogText("确认").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming removes the cached recording and resets the timer text to 00:00:00.
        assertEquals(0, pcmFiles().length);
        assertEquals("00:00:00", ((TextView) view(R.id.time)).getText().toString());
        // The next recording plays and saves in the original voice again.
        recordAndStop();
        // 11025 is the rate of the original voice, so the luoli choice did not carry over past the
        // delete.
        assertEquals(11025, saveWav().getInt(24));
    }
}
