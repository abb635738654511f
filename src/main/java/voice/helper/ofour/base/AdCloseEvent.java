package voice.helper.ofour.base;

/**
 * 广告页面关闭事件
 */
public class AdCloseEvent {
    /*广告页面关闭事件*/

}
