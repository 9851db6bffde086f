/*
 * Pairs a step that makes an object active with one that deactivates it.
 */
package unnamed;

public interface Bindable{
    void unbind();
    void bind();
}
