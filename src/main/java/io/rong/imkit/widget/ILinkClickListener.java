package io.rong.imkit.widget;

/**
 * 文本中链接的点击，返回 true 表示已处理
 */
public interface ILinkClickListener {
    boolean onLinkClick(String link);
}
