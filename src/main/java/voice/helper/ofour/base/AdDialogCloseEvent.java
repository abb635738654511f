package voice.helper.ofour.base;

/**
 * 广告弹窗关闭事件
 */
public class AdDialogCloseEvent {
    /*广告弹窗关闭*/

}
