/*
 * Records microphone audio as 16-bit mono PCM at 11025 Hz into a cache file, plays it back through
 * an AudioTrack at the rate tied to one of eight voice buttons, and can save the result as a WAV
 * file or delete the recording. Replaying at a different rate changes both pitch and speed.
 * recordClick toggles the recording flag, and recordAudio runs on its own thread, appending
 * samples to pcmFile until the flag clears, then reloading samples and setting hasRecord.
 * changeVoice stores the clicked view; onAdClosed maps its id to sampleRate and starts
 * playRecording, and delOrSave either saves through writeWavFile or asks to delete. The flags,
 * samples, sampleRate and the static audioTrack are shared between the UI thread and worker
 * threads.
 */
package voice.helper.ofour.fragment;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import voice.helper.ofour.App;
import voice.helper.ofour.R;
import voice.helper.ofour.base.AdFragment;
import voice.helper.ofour.util.FileUtils;
import voice.helper.ofour.util.PermissionUtils;

public class VoiceChangeFragment extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.record)
    ImageView record;
    @BindView(R.id.time)
    TextView tvTime;
    @BindView(R.id.icon1)
    QMUIAlphaImageButton icon1;
    @BindView(R.id.icon2)
    QMUIAlphaImageButton icon2;
    @BindView(R.id.icon3)
    QMUIAlphaImageButton icon3;
    @BindView(R.id.icon4)
    QMUIAlphaImageButton icon4;
    @BindView(R.id.icon5)
    QMUIAlphaImageButton icon5;
    @BindView(R.id.icon6)
    QMUIAlphaImageButton icon6;
    @BindView(R.id.icon7)
    QMUIAlphaImageButton icon7;
    @BindView(R.id.icon8)
    QMUIAlphaImageButton icon8;

    /**
     * 是否正在录音
     */
    private boolean recording = false;

    /**
     * True from startRotateAnimation until stopRotateAnimation runs on the UI thread; the handler
     * refreshes the clock only while it is true, so ticks arriving after a stop leave the shown
     * time unchanged.
     */
    private boolean rotating = false;

    /**
     * 是否录到有效语音，当录音结束后此处为true
     */
    private boolean hasRecord = false;

    /**
     * The whole recording as 16-bit samples read back from pcmFile, with one sample per frame
     * since it is mono. Null means it must be reread before use. It is volatile because loader
     * threads assign it while playback and save read it.
     */
    private volatile short[] samples;
    /**
     * Static, so it is shared by every instance of this fragment; createAudioTrack replaces it on
     * each play or save.
     */
    private static AudioTrack audioTrack;
    /**
     * False while a playback thread is feeding audioTrack; it is set back to true when the end
     * marker is reached or when a new play stops the old track.
     */
    private boolean playIdle = true;

    /**
     * Fixed once in initView, so every recording overwrites this one file; the FileOutputStream in
     * recordAudio truncates it each time.
     */
    private String pcmPath;
    /**
     * Rate used for playback and for the WAV header, while capture always runs at 11025. Because
     * of that, 22050 plays a recording twice as fast and an octave higher, and 5000 plays it at
     * about 0.45 times speed and lower.
     */
    private int sampleRate = 11025;
    private static File pcmFile;
    /**
     * Set just before the capture loop starts; updateTime measures elapsed time from here.
     */
    private long startTime = 0;

    /**
     * A new executor is created for each recording and shut down when its loop ends.
     */
    private ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = null;
    /**
     * Receives message 102, which the scheduler in recordAudio sends once a second, and refreshes
     * the clock only while the button is rotating.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 102) {
                if (rotating) {
                    updateTime();
                }
            }
        }
    };

    /**
     * The voice button clicked last; onAdClosed switches on its id to pick the rate and the icon.
     */
    private View currentView;

    private int iconres;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_voice;
    }

    @Override
    protected void initView() {
        topBar.setTitle("录音");
        // The timestamp is appended directly to getCacheDirPath with no separator added here.
        pcmPath = App.getInstance().getCacheDirPath() + System.currentTimeMillis() + ".pcm";
        pcmFile = new File(pcmPath);

        // Before any recording exists the file length is 0, so samples becomes an empty array, not
        // null. recordAudio later sets it back to null so that the new file is read.
        loadSamplesAsync();
    }

    @Override
    protected void onAdClosed() {
        // Posted to the top bar so that the icon changes and playback start run on the UI thread.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                if (currentView == null) {
                    return;
                }
                // Each case sets the playback rate and shows exactly one icon, and the icon
                // numbers do not follow the case order. The yuansheng case uses 11025, the capture
                // rate, so it plays the recording unchanged. An id that matches no case keeps the
                // previous rate.
                switch (currentView.getId()) {
                    case R.id.yuansheng:
                        sampleRate = 11025;
                        iconres = R.mipmap.img01;
                        icon1.setVisibility(View.VISIBLE);
                        icon2.setVisibility(View.INVISIBLE);
                        icon3.setVisibility(View.INVISIBLE);
                        icon4.setVisibility(View.INVISIBLE);
                        icon5.setVisibility(View.INVISIBLE);
                        icon6.setVisibility(View.INVISIBLE);
                        icon7.setVisibility(View.INVISIBLE);
                        icon8.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.luoli:
                        sampleRate = 41000;
                        iconres = R.mipmap.img02;
                        icon1.setVisibility(View.INVISIBLE);
                        icon2.setVisibility(View.INVISIBLE);
                        icon3.setVisibility(View.VISIBLE);
                        icon4.setVisibility(View.INVISIBLE);
                        icon5.setVisibility(View.INVISIBLE);
                        icon6.setVisibility(View.INVISIBLE);
                        icon7.setVisibility(View.INVISIBLE);
                        icon8.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.dashu:
                        sampleRate = 8500;
                        iconres = R.mipmap.img03;
                        icon1.setVisibility(View.INVISIBLE);
                        icon2.setVisibility(View.INVISIBLE);
                        icon3.setVisibility(View.INVISIBLE);
                        icon4.setVisibility(View.VISIBLE);
                        icon5.setVisibility(View.INVISIBLE);
                        icon6.setVisibility(View.INVISIBLE);
                        icon7.setVisibility(View.INVISIBLE);
                        icon8.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.jingsong:
                        sampleRate = 5000;
                        iconres = R.mipmap.img04;
                        icon1.setVisibility(View.INVISIBLE);
                        icon2.setVisibility(View.INVISIBLE);
                        icon3.setVisibility(View.INVISIBLE);
                        icon4.setVisibility(View.INVISIBLE);
                        icon5.setVisibility(View.INVISIBLE);
                        icon6.setVisibility(View.VISIBLE);
                        icon7.setVisibility(View.INVISIBLE);
                        icon8.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.gaoguai:
                        sampleRate = 22050;
                        iconres = R.mipmap.img05;
                        icon1.setVisibility(View.INVISIBLE);
                        icon2.setVisibility(View.INVISIBLE);
                        icon3.setVisibility(View.INVISIBLE);
                        icon4.setVisibility(View.INVISIBLE);
                        icon5.setVisibility(View.VISIBLE);
                        icon6.setVisibility(View.INVISIBLE);
                        icon7.setVisibility(View.INVISIBLE);
                        icon8.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.kongling:
                        sampleRate = 30000;
                        iconres = R.mipmap.img06;
                        icon1.setVisibility(View.INVISIBLE);
                        icon2.setVisibility(View.VISIBLE);
                        icon3.setVisibility(View.INVISIBLE);
                        icon4.setVisibility(View.INVISIBLE);
                        icon5.setVisibility(View.INVISIBLE);
                        icon6.setVisibility(View.INVISIBLE);
                        icon7.setVisibility(View.INVISIBLE);
                        icon8.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.robot:
                        sampleRate = 6500;
                        iconres = R.mipmap.img07;
                        icon1.setVisibility(View.INVISIBLE);
                        icon2.setVisibility(View.INVISIBLE);
                        icon3.setVisibility(View.INVISIBLE);
                        icon4.setVisibility(View.INVISIBLE);
                        icon5.setVisibility(View.INVISIBLE);
                        icon6.setVisibility(View.INVISIBLE);
                        icon7.setVisibility(View.INVISIBLE);
                        icon8.setVisibility(View.VISIBLE);
                        break;
                    case R.id.slow:
                        sampleRate = 8500;
                        iconres = R.mipmap.img08;
                        icon1.setVisibility(View.INVISIBLE);
                        icon2.setVisibility(View.INVISIBLE);
                        icon3.setVisibility(View.INVISIBLE);
                        icon4.setVisibility(View.INVISIBLE);
                        icon5.setVisibility(View.INVISIBLE);
                        icon6.setVisibility(View.INVISIBLE);
                        icon7.setVisibility(View.VISIBLE);
                        icon8.setVisibility(View.INVISIBLE);
                        break;
                }
                playRecording();
            }
        });
    }

    /**
     * 先异步加载采样数据，占用时间较长
     */
    private void loadSamplesAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadSamplesIfNeeded();
            }
        }).start();
    }

    private void loadSamplesIfNeeded() {
        if (samples == null) {
            readSamplesFromFile();
        }
    }

    /**
     * If an earlier playback is still going, it is stopped and released first. A new thread then
     * builds a track at the current sampleRate and streams the whole recording into it; the end
     * marker stops and releases the track once every frame has played.
     */
    private void playRecording() {
        if (!playIdle && audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            if (audioTrack.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
                playIdle = true;
                audioTrack.stop();
                audioTrack.release();
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                createAudioTrack();
                audioTrack.play();
                playIdle = false;
                // The marker is counted in frames, and mono gives one frame per sample. For
                // example, 5 s at 11025 Hz puts the marker at 55125. It is set before write, so
                // the listener is in place before the data is queued.
                audioTrack.setNotificationMarkerPosition(samples.length);
                audioTrack.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
                    @Override
                    public void onMarkerReached(AudioTrack track) {
                        if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                            playIdle = true;
                            try {
                                audioTrack.stop();
                                audioTrack.release();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onPeriodicNotification(AudioTrack track) {
                    }
                });
                // Runs on this worker thread because a stream-mode write blocks until all the data
                // has been queued.
                audioTrack.write(samples, 0, samples.length);
            }
        }).start();
    }

    /**
     * createAudioTrack runs first so that samples are loaded and audioTrack exists, since the
     * header takes its channel count from the track.
     */
    private boolean saveRecording() {
        createAudioTrack();
        return writeWavFile();
    }

    /**
     * Writes a 44-byte PCM WAV header, then the data. RandomAccessFile writes big-endian, so
     * reverseBytes makes the fields little-endian. The two size fields start as 0 and are patched
     * after the data is written: offset 4 gets 36 + data length, and offset 40 gets the data
     * length. At 11025 Hz mono the byte rate is 11025*16*1/8 = 22050 and the block align is 2.
     * Returns false, after telling the user, when the file could not be written.
     */
    private boolean writeWavFile() {
        try {
            // The samples are converted to little-endian bytes, which is the byte order WAV data
            // uses.
            byte[] rawBytes = toPcmBytes(samples, samples.length);
            String fileName = FileUtils.createFileName() + ".wav";
            String path = App.getInstance().getMusicDirPath() + "/" + fileName;
            RandomAccessFile raf = new RandomAccessFile(path, "rw");
            raf.setLength(0);
            raf.writeBytes("RIFF");
            raf.writeInt(0);
            raf.writeBytes("WAVE");
            raf.writeBytes("fmt ");
            raf.writeInt(Integer.reverseBytes(16));
            raf.writeShort(Short.reverseBytes((short) 1));
            raf.writeShort(Short.reverseBytes((short) audioTrack.getChannelCount()));
            raf.writeInt(Integer.reverseBytes(sampleRate));
            raf.writeInt(Integer.reverseBytes(sampleRate * 16 * audioTrack.getChannelCount() / 8));
            raf.writeShort(Short.reverseBytes((short) (audioTrack.getChannelCount() * 16 / 8)));
            raf.writeShort(Short.reverseBytes((short) 16));
            raf.writeBytes("data");
            raf.writeInt(0);
            // The sample data starts at byte 44, right after the header fields written above.
            raf.write(rawBytes);
            raf.seek(4);
            raf.writeInt(Integer.reverseBytes(36 + rawBytes.length));
            raf.seek(40);
            raf.writeInt(Integer.reverseBytes(rawBytes.length));
            raf.close();
            // The file is registered with the media store only after it is closed and its size
            // fields are patched.
            FileUtils.addToMediaStore(requireContext(), path);
            QMUIDialog.MessageDialogBuilder saveDialog = new QMUIDialog.MessageDialogBuilder(getContext());
            saveDialog.setMessage("已保存，保存路径：" + path);
            saveDialog.addAction("确定", (dialog, index) -> dialog.dismiss());
            saveDialog.show();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Writes each sample low byte first. For example, 0x1234 becomes 0x34, 0x12, and -2 (0xFFFE)
     * becomes 0xFE, 0xFF, because the byte cast keeps the low 8 bits of the sign-extended shift.
     */
    private byte[] toPcmBytes(short[] shorts, int sampleSize) {
        byte[] bytes = new byte[sampleSize * 2];
        for (int i = 0; i < sampleSize; i++) {
            bytes[i * 2] = (byte) (shorts[i] & 0xff);
            bytes[i * 2 + 1] = (byte) (shorts[i] >> 8);
        }
        return bytes;
    }

    /**
     * 录音中按钮开始旋转
     */
    private void startRotateAnimation() {
        // Set before the animation starts so that the once-a-second handler ticks begin updating
        // the clock.
        rotating = true;
        // 加载动画
        Animation rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_anim);
        // 使用ImageView显示动画
        rotateAnimation.setInterpolator(new LinearInterpolator());
        record.startAnimation(rotateAnimation);
    }

    /**
     * 录音结束时，录音按钮停止旋转
     */
    private void stopRotateAnimation() {
        // Called from the recording thread, so the view work is moved to the UI thread. Clearing
        // rotating there stops any later ticks from changing the clock.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                record.clearAnimation();
                rotating = false;
            }
        });
    }

    @OnClick
    public void recordClick(View v) {
        // Stopping only clears the flag; the loop in recordAudio sees it, closes the file, has
        // samples reread and only then marks the recording as ready.
        if (recording) {
            recording = false;
        } else {
            // The flag is set and hasRecord cleared before permissions are requested, so change,
            // save and delete refuse to act while a recording is under way.
            recording = true;
            hasRecord = false;
            PermissionUtils.requestPermissions(requireActivity(), new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    startRotateAnimation();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            recordAudio();
                        }
                    }).start();
                }
            }, "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
        }
    }

    /**
     * 录音并写入pcm文件
     */
    private void recordAudio() {
        // Each sample is written with DataOutputStream.writeShort, which is big-endian, and
        // readSamplesFromFile reads it back with the matching readShort. Capture is fixed at 11025
        // Hz mono, 16 bit.
        short[] buffer;
        try {
            pcmFile.createNewFile();
            FileOutputStream fos = new FileOutputStream(pcmFile);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            DataOutputStream dos = new DataOutputStream(bos);
//            获取最小缓冲区
            int bufferSize = AudioRecord.getMinBufferSize(11025, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
            buffer = new short[bufferSize];
//            创建AudioRecord对象
            AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 11025, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);

//            开始录音
            audioRecord.startRecording();
            scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(2);
            // Starts with no delay and then fires every 1000 ms. It only posts to mHandler, so
            // updateTime runs on the handler's thread rather than the executor's.
            scheduledThreadPoolExecutor.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(102);
                }
            }, 0, 1000, TimeUnit.MILLISECONDS);

            startTime = System.currentTimeMillis();
            // Polls the flag, which recordClick clears from the UI thread. Each read blocks until
            // audio is available and returns how many shorts it filled, and only those are
            // written.
            while (recording) {
//                将录音写到 buffer 中
                int bufferReadResult = audioRecord.read(buffer, 0, bufferSize);
                for (int i = 0; i < bufferReadResult; i++) {
                    dos.writeShort(buffer[i]);
                }
            }

            if (!recording) {
//                      录音结束，停止录音
                audioRecord.stop();
                audioRecord.release();
                scheduledThreadPoolExecutor.shutdown();
                // Closing flushes the buffered stream, so the file is complete before it is
                // reread.
                dos.close();
                // Null forces loadSamplesAsync to read the new file instead of keeping the
                // previous recording's samples.
                samples = null;
                hasRecord = true;
                loadSamplesAsync();
                stopRotateAnimation();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void updateTime() {
        long current = System.currentTimeMillis();
        // Subtracting 8 hours cancels the UTC+8 zone the formatter uses, so it shows elapsed time
        // from 00:00:00 in any default zone: 65 s reads "00:01:05". HH wraps after 24 hours.
        long t = (current - startTime - (3600 * 1000 * 8));
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        tvTime.setText(sdf.format(new Date(t)));
    }

    /**
     * 按当前采样率创建AudioTrack
     */
    private void createAudioTrack() {
        // Loads samples synchronously if they are not loaded yet, because the track's buffer size
        // is taken from samples.length.
        loadSamplesIfNeeded();
        // The pitch change happens here: the same samples captured at 11025 Hz are given to a
        // track running at sampleRate.
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, samples.length, AudioTrack.MODE_STREAM);
    }

    private void readSamplesFromFile() {
        // Size is fixed from the file length at call time; an odd trailing byte makes readShort
        // throw EOFException, caught below. Filled locally and published only when read, so
        // another thread never sees a half-filled array.
        short[] read = new short[(int) (pcmFile.length() / 2)];
        try {
            FileInputStream is = new FileInputStream(pcmFile);
            BufferedInputStream bis = new BufferedInputStream(is);
            DataInputStream dis = new DataInputStream(bis);
            int i = 0;
            // Reads one short per two bytes until the stream is used up; a 10-byte file, for
            // example, yields 5 samples.
            while (dis.available() > 0) {
                read[i] = dis.readShort();
                i++;
            }
            dis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // On an IOException, the slots after the last one read stay zero, and the array is still
        // published.
        samples = read;
    }

    /**
     * 更换语音
     */
    @OnClick
    public void changeVoice(View v) {
        // Hides every icon before storing the new view; onAdClosed then shows the icon for the
        // chosen voice.
        if (!hasRecord) {
            Toast.makeText(getActivity(), "您还没有录音，请先录音", Toast.LENGTH_SHORT).show();
        } else {
            if (currentView != null) {
                icon1.setVisibility(View.INVISIBLE);
                icon2.setVisibility(View.INVISIBLE);
                icon3.setVisibility(View.INVISIBLE);
                icon4.setVisibility(View.INVISIBLE);
                icon5.setVisibility(View.INVISIBLE);
                icon6.setVisibility(View.INVISIBLE);
                icon7.setVisibility(View.INVISIBLE);
                icon8.setVisibility(View.INVISIBLE);
            }
            currentView = v;
            showInterstitialOrProceed();
        }
    }

    /**
     * 删除录音或者保存录音
     */
    @OnClick
    public void delOrSave(View v) {
        // hasRecord is false both while recording (until its file is closed) and before any
        // recording exists or after a save, so both cases get this toast.
        if (hasRecord) {
            if (v.getId() == R.id.delVoice) {
                showDeleteDialog();
            } else if (saveRecording()) {
                // After a successful save, hasRecord is cleared, so change, save and delete wait
                // for a new recording. The PCM file itself stays in the cache.
                hasRecord = false;
                if (currentView != null) {
                    icon1.setVisibility(View.INVISIBLE);
                    icon2.setVisibility(View.INVISIBLE);
                    icon3.setVisibility(View.INVISIBLE);
                    icon4.setVisibility(View.INVISIBLE);
                    icon5.setVisibility(View.INVISIBLE);
                    icon6.setVisibility(View.INVISIBLE);
                    icon7.setVisibility(View.INVISIBLE);
                    icon8.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            Toast.makeText(getActivity(), "正在录音，请先停止录音", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Confirming deletes the PCM file and resets the rate to 11025, the icons and the clock.
     * Samples stay loaded, and only hasRecord blocks further use of them.
     */
    private void showDeleteDialog() {
        QMUIDialog.MessageDialogBuilder deleteDialog = new QMUIDialog.MessageDialogBuilder(getActivity());
        deleteDialog.setMessage("确定要删除吗？");
        deleteDialog.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        deleteDialog.addAction("确认", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                FileUtils.deleteFile(pcmPath);
                hasRecord = false;
                sampleRate = 11025;
                iconres = R.mipmap.img01;
                if (currentView != null) {
                    icon1.setVisibility(View.INVISIBLE);
                    icon2.setVisibility(View.INVISIBLE);
                    icon3.setVisibility(View.INVISIBLE);
                    icon4.setVisibility(View.INVISIBLE);
                    icon5.setVisibility(View.INVISIBLE);
                    icon6.setVisibility(View.INVISIBLE);
                    icon7.setVisibility(View.INVISIBLE);
                    icon8.setVisibility(View.INVISIBLE);
                }
                tvTime.setText("00:00:00");
            }
        });
        deleteDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (audioTrack != null) {
            audioTrack.release();
        }
    }
}
