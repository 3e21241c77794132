/*
 * Static helpers that turn billing results into log messages, and each returns null instead of
 * throwing when building fails. createLogPayload copies a BillingOutcome and an optional reason,
 * detail and broadcast action into a ResultDetails nested in a LogEvent. createEventPayload builds
 * the smaller SimpleLogEvent with only an event type and an action. describeException shortens an
 * exception to a brief text for logs. No state is shared beyond the constant FLAGS.
 */
package unnamed;

public abstract class BillingLogs {
   /**
    * Always 0; reading FlagConstants.VALUE here does not change it.
    */
   public static final int FLAGS;

   static {
      FLAGS = 0;
      int ignored = FlagConstants.VALUE;
   }

   /**
    * The response code and debug message are always copied; the sub-response code and reason are
    * set only when nonzero, and detail only when non-null, so zero and null mean absent. Any
    * Throwable, including one from a null result or action, is logged and becomes a null return,
    * so callers must check for null.
    */
   public static LogEvent createLogPayload(int reason, int eventType, BillingOutcome result, String detail, BroadcastActionType action) {
      LogEvent payload;
      try {
         ResultDetailsBuilder details = ResultDetails.newBuilder();
         int responseCode = result.responseCode;
         // prepareWrite comes before every direct write to builder.message in these methods; keep
         // that pairing when adding fields.
         details.prepareWrite();
         ResultDetails.setResponseCode((ResultDetails)details.message, responseCode);
         String debugMessage = result.debugMessage;
         details.prepareWrite();
         ResultDetails.setDebugMessage((ResultDetails)details.message, debugMessage);
         int subResponseCode = result.subResponseCode;
         if (subResponseCode != 0) {
            details.prepareWrite();
            ResultDetails.setSubResponseCode((ResultDetails)details.message, subResponseCode);
         }

         if (reason != 0) {
            details.prepareWrite();
            ResultDetails.setReason((ResultDetails)details.message, reason);
         }

         if (detail != null) {
            details.prepareWrite();
            ResultDetails.setDetail((ResultDetails)details.message, detail);
         }

         // The details builder is attached before the event type is set, so the finished event
         // carries every field filled in above.
         LogEventBuilder builder = LogEvent.newBuilder();
         builder.setDetails(details);
         builder.prepareWrite();
         LogEvent.setEventType((LogEvent)builder.message, eventType);
         // An action equal to BROADCAST_ACTION_UNSPECIFIED is left unset rather than written.
         if (!action.equals(BroadcastActionType.BROADCAST_ACTION_UNSPECIFIED)) {
            builder.prepareWrite();
            LogEvent.setBroadcastAction((LogEvent)builder.message, action);
         }

         payload = (LogEvent)builder.build();
      } catch (Throwable e) {
         BillingLogUtil.warn("BillingLogger", "Unable to create logging payload", e);
         payload = null;
      }

      return payload;
   }

   /**
    * Returns null for a null exception; otherwise it returns the simple class name, a colon and
    * the message (empty when null), cut to at most 40 characters. For example,
    * IllegalStateException with the message boom gives IllegalStateException:boom, which has 26
    * characters and is kept whole, while a longer text keeps only its first 40 characters.
    */
   public static String describeException(Exception exception) {
      String text;
      if (exception == null) {
         text = null;
      } else {
         String combined;
         try {
            combined = exception.getClass().getSimpleName();
            text = exception.getMessage();
            if (text == null) {
               text = "";
            }

            StringBuilder builder = new StringBuilder();
            builder.append(combined);
            builder.append(":");
            builder.append(text);
            combined = builder.toString();
            int level = BillingLogUtil.level;
            if (combined.length() > 40) {
               combined = combined.substring(0, 40);
            }

            text = combined;
         } catch (Throwable e) {
            BillingLogUtil.warn("BillingLogger", "Unable to get truncated exception info", e);
            text = null;
         }
      }

      return text;
   }

   /**
    * Unlike createLogPayload, this method catches only Exception, so an Error still reaches the
    * caller.
    */
   public static SimpleLogEvent createEventPayload(int eventType, BroadcastActionType action) {
      SimpleLogEvent payload;
      try {
         SimpleLogEventBuilder builder = SimpleLogEvent.newBuilder();
         builder.prepareWrite();
         SimpleLogEvent.setEventType((SimpleLogEvent)builder.message, eventType);
         if (!action.equals(BroadcastActionType.BROADCAST_ACTION_UNSPECIFIED)) {
            builder.prepareWrite();
            SimpleLogEvent.setBroadcastAction((SimpleLogEvent)builder.message, action);
         }

         payload = (SimpleLogEvent)builder.build();
      } catch (Exception e) {
         BillingLogUtil.warn("BillingLogger", "Unable to create logging payload", e);
         payload = null;
      }

      return payload;
   }
}
