/*
 * One callback with no arguments; the implementer tracks which sticker is current.
 */
package pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activitiess;

/** Ends edit mode on the current text sticker. */
public interface StickerDeselectListener {
    void onDeselect();
}
