/*
 * Stat modifier whose amount is a multiplier around 1, formatted as a signed offset from 1. Amount
 * 1.25 formats 0.25 after "+ ", amount 0.8 formats 0.2 after "- ", and exactly 1 counts as "+ ".
 */
package unnamed;

public final class SignedFloatOption extends StatModifier {
	public SignedFloatOption(Stat stat, float bonus) {
		super(stat, bonus);
	}

	@Override
	public String format() {
		if (amount >= 1)
			return new StringBuilder().append("+ ").append(FileUtil.formatter.format(amount - 1)).toString();
		else
			return new StringBuilder().append("- ").append(FileUtil.formatter.format(-(amount - 1))).toString();
	}

	public float getValue() {
		return amount;
	}
}
