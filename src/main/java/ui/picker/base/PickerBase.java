package ui.picker.base;

/**
 * Picker基类
 */
public abstract class PickerBase {
}
