// Data file of the backend stand-in: the questionnaire, review questions, the plan's sessions with their steps, tips, experts, firmware and contact settings it starts with.
package standin.backend

/** Addresses starting with media/, pages/ or firmware/ are made absolute under the stand-in's /api/ when it starts. */
internal const val CATALOG = """
{
  "questionnaire": {
    "goals": [
      {"id": 1, "category": "Goals", "type": "Multiple", "question": "what would you like to achieve for your skin?", "description": "Choose as many as you like.",
       "options": [
         {"id": 101, "option": "Lift and tone", "description": "A firmer, lifted look"},
         {"id": 102, "option": "Smooth fine lines", "description": "Softer lines around eyes and mouth"},
         {"id": 103, "option": "Firm and tighten", "description": "Tighter contours"},
         {"id": 104, "option": "Brighten", "description": "A fresh, even glow"},
         {"id": 105, "option": "Reduce puffiness", "description": "Less morning puffiness"}]},
      {"id": 2, "category": "Goals", "type": "Other/Face", "question": "which area would you like to focus on?", "description": "",
       "options": [
         {"id": 201, "option": "FULL_FACE"}, {"id": 202, "option": "FOREHEAD"}, {"id": 203, "option": "EYES"},
         {"id": 204, "option": "CHEEKS"}, {"id": 205, "option": "LIPS"}, {"id": 206, "option": "NECK"},
         {"id": 207, "option": "WRINKLES"}, {"id": 208, "option": "FIRMNESS"}, {"id": 209, "option": "MOISTURE"}]}
    ],
    "personal": [
      {"id": 3, "category": "Personal Profile", "type": "Date", "question": "when were you born?", "description": "Month and year", "options": []},
      {"id": 4, "category": "Personal Profile", "type": "Other/Water", "question": "how many glasses of water do you drink a day?", "description": "", "options": []},
      {"id": 5, "category": "Personal Profile", "type": "Other/Weight", "question": "what is your weight?", "description": "In pounds", "options": []}
    ],
    "skin": [
      {"id": 6, "category": "Skin Profile", "type": "Bubble", "question": "what is your skin type?", "description": "",
       "options": [
         {"id": 601, "option": "Normal", "description": "Balanced, neither oily nor dry"},
         {"id": 602, "option": "Dry", "description": "Feels tight, may flake"},
         {"id": 603, "option": "Oily", "description": "Shiny, with visible pores"},
         {"id": 604, "option": "Combination", "description": "Oily T-zone, dry cheeks"},
         {"id": 605, "option": "Sensitive", "description": "Reddens or itches easily"}]},
      {"id": 7, "category": "Skin Profile", "type": "Tab", "question": "how familiar are you with microcurrent?", "description": "",
       "options": [
         {"id": 701, "option": "New", "description": "I have never used microcurrent"},
         {"id": 702, "option": "Amateur", "description": "I have used it a few times"},
         {"id": 703, "option": "Pro", "description": "I use it regularly"}]},
      {"id": 8, "category": "Skin Profile", "type": "Bubble", "question": "what best describes your skin today?", "description": "",
       "options": [
         {"id": 801, "option": "Fine lines", "description": "Small lines that come and go"},
         {"id": 802, "option": "Sagging", "description": "Loss of lift along the jaw"},
         {"id": 803, "option": "Dullness", "description": "Skin looks tired"},
         {"id": 804, "option": "Puffiness", "description": "Swelling around the eyes"},
         {"id": 805, "option": "Uneven tone", "description": "Patches of color"},
         {"id": 806, "option": "Dehydration", "description": "Skin lacks water"}]}
    ]
  },
  "reviewQuestions": [
    {"id": 1, "questionNumber": 1, "question": "How lifted does your face feel?", "description": "Compared with before the treatment", "category": "Review", "type": "Bubble",
     "options": [{"id": 11, "option": "1"}, {"id": 12, "option": "2"}, {"id": 13, "option": "3"}, {"id": 14, "option": "4"}, {"id": 15, "option": "5"}]},
    {"id": 2, "questionNumber": 2, "question": "How firm does your skin feel?", "description": "Compared with before the treatment", "category": "Review", "type": "Bubble",
     "options": [{"id": 21, "option": "1"}, {"id": 22, "option": "2"}, {"id": 23, "option": "3"}, {"id": 24, "option": "4"}, {"id": 25, "option": "5"}]},
    {"id": 3, "questionNumber": 3, "question": "How radiant does your skin look?", "description": "Compared with before the treatment", "category": "Review", "type": "Bubble",
     "options": [{"id": 31, "option": "1"}, {"id": 32, "option": "2"}, {"id": 33, "option": "3"}, {"id": 34, "option": "4"}, {"id": 35, "option": "5"}]}
  ],
  "sessions": [
    {"sessionId": 1, "sessionName": "Full Face Lift", "description": "Lifts and tones the whole face.", "imageUrl": "media/session1.png",
     "duration": 480, "deviceVersion": 4, "focusAreas": ["FULL_FACE", "WRINKLES", "FIRMNESS", "MOISTURE"],
     "sessionPlanDetailVMList": {"id": 1, "applicator": "CONDUCTIVE_GLOVES", "lowIntensity": 150, "highIntensity": 250, "numberOfSteps": 3,
      "sessionPlanDetailListVMList": [
        {"id": 11, "stepNumber": 1, "tutorialName": "Prepare your skin", "tutorialFile": "media/step11.gif", "tutorialFileName": "step11.gif", "protocol": "Apply gel to the whole face", "waveForm": "NONE", "waveformSegmentDuration": 60, "action": "NEXT_MANUAL"},
        {"id": 12, "stepNumber": 2, "tutorialName": "Lift the contours", "tutorialFile": "media/step12.gif", "tutorialFileName": "step12.gif", "protocol": "Glide upward from jaw to temple", "waveForm": "LIFT", "waveformSegmentDuration": 300, "action": "NEXT_AUTO"},
        {"id": 13, "stepNumber": 3, "tutorialName": "Release", "tutorialFile": "media/step13.mp4", "tutorialFileName": "step13.mp4", "protocol": "Hold at the temples", "waveForm": "STRETCH", "waveformSegmentDuration": 120, "action": "NEXT_AUTO"}]}},
    {"sessionId": 2, "sessionName": "Eye and Brow Refresh", "description": "Brightens the eye area and smooths the forehead.", "imageUrl": "media/session2.png",
     "duration": 300, "deviceVersion": 4, "focusAreas": ["EYES", "FOREHEAD"],
     "sessionPlanDetailVMList": {"id": 2, "applicator": "EYE_MASK", "lowIntensity": 100, "highIntensity": 175, "numberOfSteps": 3,
      "sessionPlanDetailListVMList": [
        {"id": 21, "stepNumber": 1, "tutorialName": "Place the mask", "tutorialFile": "media/step21.gif", "tutorialFileName": "step21.gif", "protocol": "Moisten the pads and place them over the eyes", "waveForm": "NONE", "waveformSegmentDuration": 30, "action": "NEXT_MANUAL"},
        {"id": 22, "stepNumber": 2, "tutorialName": "Lift the brows", "tutorialFile": "media/step22.gif", "tutorialFileName": "step22.gif", "protocol": "Relax while the mask works", "waveForm": "LIFT", "waveformSegmentDuration": 180, "action": "NEXT_AUTO"},
        {"id": 23, "stepNumber": 3, "tutorialName": "Smooth", "tutorialFile": "media/step23.gif", "tutorialFileName": "step23.gif", "protocol": "Keep still", "waveForm": "STRETCH", "waveformSegmentDuration": 90, "action": "NEXT_AUTO"}]}},
    {"sessionId": 3, "sessionName": "Cheek and Lip Contour", "description": "Defines the cheeks and the lip line.", "imageUrl": "media/session3.png",
     "duration": 360, "deviceVersion": 4, "focusAreas": ["CHEEKS", "LIPS"],
     "sessionPlanDetailVMList": {"id": 3, "applicator": "METAL_BALL", "lowIntensity": 125, "highIntensity": 225, "numberOfSteps": 3,
      "sessionPlanDetailListVMList": [
        {"id": 31, "stepNumber": 1, "tutorialName": "Prepare your skin", "tutorialFile": "media/step31.gif", "tutorialFileName": "step31.gif", "protocol": "Apply gel to cheeks and lips", "waveForm": "NONE", "waveformSegmentDuration": 60, "action": "NEXT_MANUAL"},
        {"id": 32, "stepNumber": 2, "tutorialName": "Lift the cheeks", "tutorialFile": "media/step32.gif", "tutorialFileName": "step32.gif", "protocol": "Glide from the nose to the ears", "waveForm": "LIFT", "waveformSegmentDuration": 180, "action": "NEXT_AUTO"},
        {"id": 33, "stepNumber": 3, "tutorialName": "Define the lips", "tutorialFile": "media/step33.gif", "tutorialFileName": "step33.gif", "protocol": "Trace the lip line", "waveForm": "STRETCH", "waveformSegmentDuration": 120, "action": "NEXT_AUTO"}]}},
    {"sessionId": 4, "sessionName": "Neck Toning", "description": "Firms the neck and jawline.", "imageUrl": "media/session4.png",
     "duration": 420, "deviceVersion": 5, "focusAreas": ["NECK"],
     "sessionPlanDetailVMList": {"id": 4, "applicator": "NECK_MASK", "lowIntensity": 150, "highIntensity": 275, "numberOfSteps": 3,
      "sessionPlanDetailListVMList": [
        {"id": 41, "stepNumber": 1, "tutorialName": "Place the mask", "tutorialFile": "media/step41.gif", "tutorialFileName": "step41.gif", "protocol": "Fasten the mask around the neck", "waveForm": "NONE", "waveformSegmentDuration": 60, "action": "NEXT_MANUAL"},
        {"id": 42, "stepNumber": 2, "tutorialName": "Tone", "tutorialFile": "media/step42.gif", "tutorialFileName": "step42.gif", "protocol": "Keep your chin level", "waveForm": "LIFT", "waveformSegmentDuration": 240, "action": "NEXT_AUTO"},
        {"id": 43, "stepNumber": 3, "tutorialName": "Release", "tutorialFile": "media/step43.gif", "tutorialFileName": "step43.gif", "protocol": "Relax the shoulders", "waveForm": "STRETCH", "waveformSegmentDuration": 120, "action": "NEXT_AUTO"}]}}
  ],
  "welcome": {"message": "Welcome! Your first treatment is waiting in your plan.", "imageUrl": "media/welcome.png"},
  "tips": [
    {"message": "Cleanse before every treatment so the current reaches the skin evenly.", "imageUrl": "media/tip.png"},
    {"message": "Use plenty of gel: the applicator should glide, never drag.", "imageUrl": "media/tip.png"},
    {"message": "Short daily treatments work better than long occasional ones.", "imageUrl": "media/tip.png"}
  ],
  "quotes": [
    {"message": "Small steps every day add up to big results.", "imageUrl": "media/quote.png"},
    {"message": "Consistency is the secret ingredient.", "imageUrl": "media/quote.png"}
  ],
  "skinFacts": [
    {"message": "Skin renews its outer layer about every four weeks.", "imageUrl": "media/fact.png"},
    {"message": "The face has more than forty muscles.", "imageUrl": "media/fact.png"}
  ],
  "experts": [
    {"id": 1, "name": "Anna Berg", "experience": 12, "phone": "+1 555 0101", "email": "anna@experts.test", "website": "pages/anna", "expertise": "Microcurrent, Anti-aging", "mediaUrls": "media/expert1.png", "latitude": 40.7128, "longitude": -74.0060, "likes": 14, "featured": true},
    {"id": 2, "name": "Carla Diaz", "experience": 8, "phone": "+1 555 0102", "email": "carla@experts.test", "website": "pages/carla", "expertise": "Acne, Sensitive skin", "mediaUrls": "media/expert2.png", "latitude": 40.7306, "longitude": -73.9866, "likes": 9, "featured": false},
    {"id": 3, "name": "Eva Lind", "experience": 5, "phone": "+1 555 0103", "email": "eva@experts.test", "website": "pages/eva", "expertise": "Microcurrent, Hydration", "mediaUrls": "media/expert3.png", "latitude": 40.6782, "longitude": -73.9442, "likes": 3, "featured": false},
    {"id": 4, "name": "Mia Stone", "experience": 20, "phone": "+1 555 0104", "email": "mia@experts.test", "website": "pages/mia", "expertise": "Anti-aging, Pigmentation", "mediaUrls": "media/expert4.png", "latitude": 34.0522, "longitude": -118.2437, "likes": 21, "featured": true}
  ],
  "firmware": [
    {"id": 1, "version": 5010002, "versionName": "5.1.0.2", "zipName": "5.1.0.2.zip", "localFile": "firmware/5.1.0.2.zip", "dfuFirmwareType": "APPLICATION", "status": true, "dfuRequired": true},
    {"id": 2, "version": 5010003, "versionName": "5.1.0.3", "zipName": "5.1.0.3.zip", "localFile": "firmware/5.1.0.3.zip", "dfuFirmwareType": "APPLICATION", "status": true, "dfuRequired": false}
  ],
  "settings": {"id": 1, "email": "support@standin.test", "phone": "+1 555 0100", "website": "pages/website", "myOShop": "pages/shop",
               "facebook": "pages/facebook", "twitter": "pages/twitter", "instagram": "pages/instagram"}
}
"""
