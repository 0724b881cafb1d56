/*
 * Maps a ScaleState to one of four float values and moves a shared AnimatedValue to it. animateTo
 * animates the change, while snapTo jumps instantly to the value for the state last passed to
 * animateTo.
 */
package unnamed

class ScaleAnimator(
	private var defaultValue: DefaultFloat,
	private var firstValue: DefaultFloat,
	private var secondValue: DefaultFloat,
	private var thirdValue: DefaultFloat
) {
	private var currentState: ScaleState? = null
	private var pendingState: ScaleState? = null
	private val animatable = AnimatedValue(defaultValue, Default.Float)
	
	suspend fun animateTo(state: ScaleState?) {
		val targetValue = when (state) {
			is StartState -> firstValue
			is MiddleState -> secondValue
			is EndState -> thirdValue
			else -> defaultValue
		}
		
		currentState = state
		try {
			// Skips the animation when already targeting this value, though the finally block
			// still records the state as pending.
			if (animatable.targetValue == targetValue) {
				return
			}
			
			AnimateStep(animatable, targetValue, pendingState, state)
		} finally {
			// Remember the last state even when the animation was skipped or cancelled
			pendingState = state
		}
	}
	
	suspend fun snapTo() {
		// A null or unmatched currentState resolves to defaultValue, including before any
		// animateTo call.
		val targetValue = when (currentState) {
			is StartState -> firstValue
			is MiddleState -> secondValue
			is EndState -> thirdValue
			else -> defaultValue
		}
		
		if (animatable.targetValue == targetValue) {
			return
		}
		
		try {
			animatable.snapTo(targetValue)
		} finally {
			pendingState = currentState
		}
	}
}
