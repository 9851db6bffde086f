/*
 * Animated arm-and-hand skeleton that reaches toward the mouse. One shared skin is built from bone
 * data and textures. The constructor scales the finger bones and fans them apart. Each update then
 * aims the upper arm at the cursor through an angle timer, and sets the length of the upper arm
 * and forearm from a damped spring tied to cursor distance. It adds a sway from two ping-pong
 * timers and finally recomputes the pose.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

class HandEntity extends Skeleton implements Updatable
{
	/**
	 * Built once when the class loads and shared by every hand.
	 */
	private static final Skin SKIN = buildSkeleton();

	private final Bone upperArm;
	private final Bone forearm;
	private final Bone palm;

	/**
	 * The two eased ping-pong timers over -15 to 15 differ in their third argument (0.5 against
	 * 0.4), and each gets its own random last argument in -15 to 14; update averages their values.
	 */
	private final TimerBase swayX = new EasedFloatRange(new PingPongTimer(-15, 15, 0.5f, FileUtil.random.nextInt(30) - 15), EaseType.GENTLE);
	private final TimerBase swayY = new EasedFloatRange(new PingPongTimer(-15, 15, 0.4f, FileUtil.random.nextInt(30) - 15), EaseType.GENTLE);
	/**
	 * Its value becomes the combined length of the upper arm and forearm; update moves its target
	 * with the cursor distance.
	 */
	private final DampedTimer spring = new DampedTimer(100, 7);
	/**
	 * Holds the arm's aim angle. It is an AngleTimer started from initialPull in the constructor.
	 */
	private final DampedTimer pull;

	public HandEntity(final float x, final float y, final float initialPull)
	{
		super(SKIN);

		pull = new AngleTimer(initialPull, 0.3f);

		setPosition(x, y);

		// Per-finger length factors, where index 0 to 4 matches bone suffixes 1 to 5. Each bone's
		// height becomes originY times the factor, and its width becomes originX times the mean of
		// the factor and 1. For example, factor 0.7 gives a height of 0.7·originY and a width of
		// 0.85·originX.
		final float[] scales = new float[] { 0.7f, 0.95f, 1.0f, 0.85f, 1.5f };
		for(int i = 0;i < 5;i++)
		{
			Bone g = getBone("phalanx_1_" + (i + 1));
			g.setHeight(g.getOriginY() * scales[i]);
			g.setWidth(g.getOriginX() * (scales[i] + 1) * 0.5f);

			// The middle bone of the fifth finger is skipped, and the skin map below lists no
			// phalanx_2_5 either.
			if(i != 4)
			{
				g = getBone("phalanx_2_" + (i + 1));
				g.setHeight(g.getOriginY() * scales[i]);
				g.setWidth(g.getOriginX() * (scales[i] + 1) * 0.5f);
			}

			g = getBone("phalanx_3_" + (i + 1));
			g.setHeight(g.getOriginY() * scales[i]);
			g.setWidth(g.getOriginX() * (scales[i] + 1) * 0.5f);
		}

		// Fans the base bones apart, from -36 for the first finger to 20 for the fifth.
		getBone("phalanx_1_1").setRotation(-36);
		getBone("phalanx_1_2").setRotation(-13);
		getBone("phalanx_1_3").setRotation(-4);
		getBone("phalanx_1_4").setRotation(2);
		getBone("phalanx_1_5").setRotation(20);

		upperArm = getBone("upperarm");
		forearm = getBone("forearm");
		palm = getBone("palm");
	}

	@Override
	public void update()
	{
		// LWJGL's Mouse counts y up from the bottom of the display, so it is flipped against the
		// display height to match the hand's top-down coordinates.
		final Physics mouse = new Physics(Mouse.getX(), Display.getHeight() - Mouse.getY());

		swayX.update();
		swayY.update();
		// The target reach is the cursor distance, capped at half the display width minus 200,
		// then reduced by 175 and multiplied by 1.25. On a 1280-wide display with distance 400:
		// min(400, 440) = 400, 400 − 175 = 225, and 225 × 1.25 = 281.25. Distances under 175 give
		// a negative target.
		spring.moveTo((Math.min(mouse.distanceTo(this), Display.getWidth() / 2f - 200) - 75 - 100) * 1.25f);

		// The pull target is the angle from the hand to the cursor.
		pull.moveTo((float)TrigUtil.angleBetweenPoints(this, mouse));

		// The average sway is shared out: a quarter to the upper arm, a quarter in the opposite
		// direction to the forearm, and all of it to the palm.
		final float f = (swayX.getValue() + swayY.getValue()) / 2f;

		upperArm.setRotation(pull.getValue() + f / 4);
		// The spring value is split evenly between the two arm segments.
		upperArm.setHeight(spring.getValue() / 2);
		forearm.setHeight(spring.getValue() / 2);
		forearm.setRotation(-f / 4);
		palm.setRotation(f);

		// Runs last so the rotations and heights set above reach the pose.
		updatePose();
	}

	private static Skin buildSkeleton()
	{
		// The rows are joint levels, and row 2 holds the leaf bones with no children. Each bone in
		// rows 1 and 0 names a bone from the row above as its child, so the chains are built from
		// the leaves upward.
		BoneData[][] boneData = new BoneData[3][5];
		boneData[2][0] = new BoneData("phalanx_3_1", 1, false, false);
		boneData[2][1] = new BoneData("phalanx_3_2", 6, false, false);
		boneData[2][2] = new BoneData("phalanx_3_3", 11, false, false);
		boneData[2][3] = new BoneData("phalanx_3_4", 16, false, false);
		boneData[2][4] = new BoneData("phalanx_3_5", 21, false, false);

		boneData[1][0] = new BoneData("phalanx_2_1", 2, false, false, boneData[2][0]);
		boneData[1][1] = new BoneData("phalanx_2_2", 7, false, false, boneData[2][1]);
		boneData[1][2] = new BoneData("phalanx_2_3", 12, false, false, boneData[2][2]);
		boneData[1][3] = new BoneData("phalanx_2_4", 17, false, false, boneData[2][3]);
		boneData[1][4] = new BoneData("phalanx_2_5", 22, false, false, boneData[2][4]);

		boneData[0][0] = new BoneData("phalanx_1_1", 3, false, false, boneData[1][0]);
		boneData[0][1] = new BoneData("phalanx_1_2", 8, false, false, boneData[1][1]);
		boneData[0][2] = new BoneData("phalanx_1_3", 13, false, false, boneData[1][2]);
		boneData[0][3] = new BoneData("phalanx_1_4", 18, false, false, boneData[1][3]);
		boneData[0][4] = new BoneData("phalanx_1_5", 23, false, false, boneData[2][4]);

		// The palm takes the whole base row as its children. The forearm holds the palm and the
		// upper arm holds the forearm, so the upper arm is the root passed to SkeletonData.
		final BoneData palm = new BoneData("palm", 26, false, false, boneData[0]);
		final BoneData forearm = new BoneData("forearm", 24, false, false, palm);
		final BoneData upperarm = new BoneData("upperarm", 25, false, false, forearm);

		final SkeletonData skeleton = new SkeletonData(upperarm);

		// These textures are matched to bones by path in the map below, where each bone gets a
		// one-texture list.
		final SkinTexture upperarmTex = new SkinTexture("img/bar", null, 0.1f, 0.5f, new float[]{0.9f}, new float[]{0.5f});
		final SkinTexture palmTex = new SkinTexture("hand/hand", null, 0, 0.5f, new float[]{0.8f, 0.905f, 0.949f, 0.968f, 0.5f}, new float[]{0.064f, 0.271f, 0.522f, 0.768f, 0.9705882f});
		final SkinTexture phalanx_1 = new SkinTexture("hand/1_limb", null, 0.049f, 0.54f, new float[]{0.79f}, new float[]{0.458f});
		final SkinTexture phalanx_2 = new SkinTexture("hand/2_limb", null, 0.143f, 0.5f, new float[]{0.816f}, new float[]{0.38f});
		final SkinTexture phalanx_3 = new SkinTexture("hand/3_limb", null, 0.275f, 0.5f, new float[]{}, new float[]{});

		return new SkinBuilder(skeleton, ImmutableList.of(upperarmTex, palmTex, phalanx_1, phalanx_2, phalanx_3)).build(
			ImmutableMap.<String, ImmutableList<String>>builder()
				.put("upperarm", ImmutableList.of("img/bar"))
				.put("forearm", ImmutableList.of("img/bar"))
				.put("palm", ImmutableList.of("hand/hand"))
				.put("phalanx_1_1", ImmutableList.of("hand/1_limb"))
				.put("phalanx_1_2", ImmutableList.of("hand/1_limb"))
				.put("phalanx_1_3", ImmutableList.of("hand/1_limb"))
				.put("phalanx_1_4", ImmutableList.of("hand/1_limb"))
				.put("phalanx_1_5", ImmutableList.of("hand/1_limb"))
				.put("phalanx_2_1", ImmutableList.of("hand/2_limb"))
				.put("phalanx_2_2", ImmutableList.of("hand/2_limb"))
				.put("phalanx_2_3", ImmutableList.of("hand/2_limb"))
				.put("phalanx_2_4", ImmutableList.of("hand/2_limb"))
				.put("phalanx_3_1", ImmutableList.of("hand/3_limb"))
				.put("phalanx_3_2", ImmutableList.of("hand/3_limb"))
				.put("phalanx_3_3", ImmutableList.of("hand/3_limb"))
				.put("phalanx_3_4", ImmutableList.of("hand/3_limb"))
				.put("phalanx_3_5", ImmutableList.of("hand/3_limb"))
				.build()
		);
	}
}
