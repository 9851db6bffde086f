/*
 * Advances an object's state by one step; emitters and particles implement it.
 */
package unnamed;

public interface Updatable{

    void update();
}
