/*
 * Callback that receives the element whose value changed; ChoiceSlider calls it from update.
 */
package unnamed;

public interface ChangeListener {
    void changed(Element target);
}
