package unnamed;

/**
 * Makes the owner's label visible, then registers it for updates under a name built from the
 * owner's name.
 */
class SecondaryLabelUpdater implements Runnable {
  final LabelOwner owner;

  SecondaryLabelUpdater(final LabelOwner owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.label.setVisible(true);
    owner.screen.updates.register(owner.label, "Secondary  + " + owner.name);
  }
}
