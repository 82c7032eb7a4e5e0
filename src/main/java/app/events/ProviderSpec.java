package app.events;

import androidx.compose.foundation.interaction.Interaction;

/** compose-foundation Interaction, under the name the copied interaction source gives it. */
public interface ProviderSpec extends Interaction {
}
