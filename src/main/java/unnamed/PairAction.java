/*
 * Adapts a two-argument callback into a composable call: the first argument is taken as the
 * composer, the second is ignored, and the three stored jobs are forwarded to either a row or a
 * dialog renderer.
 */
package unnamed;

import kotlin.Unit;

public final class PairAction implements Function2 {
  public final byte opcode;

  public final Job first;

  public final Job second;

  public final Job third;

  public PairAction(Job first, Job second, Job third, int unused, byte opcode) { this.opcode = opcode; this.first = first; this.second = second; this.third = third; }

  @Override
  public final Object accept(Object composerArg, Object changedArg) {
    byte opcode = this.opcode;
    Job first = this.first;
    Job second = this.second;
    Job third = this.third;
    Unit unit = Unit.INSTANCE;
    Composer composer = ((Composer) composerArg);
    // Opcode 0 renders the row; every other opcode value renders the dialog.
    switch (opcode) {
      case 0:
        ActionRow.show(first, second, third, composer, NsFile.updateChangedFlags(1));
        return unit;
      default:
        ActionDialog.show(first, second, third, composer, NsFile.updateChangedFlags(1));
        return unit;
    }
  }
}
