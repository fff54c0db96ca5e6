package app.epoxy.time.hour;

/**
 * Picker数据提供
 */
public interface PickerAdapter<T> {

    /**
     * 条目数量
     * @return 返回数量
     */
    int getCount();

    /**
     * 获取对象
     * @param index 位置
     * @return 返回对象
     */
    T getItem(int index);

    /**
     * 获取对象位置
     * @param value 对象
     * @return 返回位置
     */
    int indexOf(T value);

    /**
     * Hint对应字符串
     * @return 返回显示文案
     */
    String getHint();
}
